/*
 * Defines an abstract converter between Java objects and HTTP bodies. Subclasses turn a value and
 * its reflective type into an OkHttp request body, and parse a response stream back into an
 * object. They can reuse a shared helper that drains a stream into a string and reports I/O
 * failures as ParseException2.
 */
package com.lanteza;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

public abstract class BodyConverter2 {

    public abstract RequestBody toRequestBody(Object value, Type type);

    public abstract Object readResponse(InputStream stream, Type type) throws ParseException2;

    /**
     * Reads the whole stream in 1024-char chunks, decoding with the platform default charset. An
     * empty stream yields an empty string.
     */
    public String readStream(InputStream stream) throws ParseException2 {
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(stream));
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[1024];
            int numRead;

            while ((numRead = br.read(buffer)) != -1) {
                sb.append(buffer, 0, numRead);
            }

            String raw = sb.toString();
            // Closing the BufferedReader also closes the wrapped InputStream. An IOException from
            // either reading or closing is wrapped in ParseException2.
            br.close();
            return raw;
        } catch (IOException e) {
            BodyConverter2.class.getSimpleName();
            e.getMessage();
            throw new ParseException2(e);
        }
    }
}

/*
 * Converts request bodies to JSON and reads response streams as JSON, with one Gson instance
 * shared by both directions.
 */
package com.lanteza;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
 * The default body converter: JSON through Gson.
 */
public class DefaultHandler2 extends BodyConverter2 {

    /**
     * Every request body built here carries this UTF-8 JSON media type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson = new Gson();

    @Override
    public RequestBody toRequestBody(Object value, Type type) {
        // Passing type lets Gson serialise generic values, such as lists, by their declared
        // element types.
        return RequestBody.create(JSON, gson.toJson(value, type));
    }

    @Override
    public Object readResponse(InputStream stream, Type type) throws ParseException2 {
        return gson.fromJson(new InputStreamReader(stream), type);
    }
}

/*
 * Turns outgoing values into OkHttp request bodies from their toString text and reads responses
 * with the inherited readStream, giving null if it throws AppRuntimeFailureM.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import java.io.InputStream;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BodyConverter extends BodyConverter2 {

    @Override
    public RequestBody toRequestBody(Object value, Type type) {
        // The condition is always false, so R$1.startsWith supplies the media type.
        MediaType contentType = MediaType.parse(Integer.parseInt("0") != 0 ? null : R$1.startsWith(41, ""));
        return RequestBody.create(contentType, value.toString());
    }

    @Override
    public Object readResponse(InputStream inputStream, Type type) throws ParseException2 {
        Object result = null;
        try {
            result = this.readStream(inputStream);
        } catch (AppRuntimeFailureM ignored) {
        }
        return result;
    }

}

/*
 * Mutable holder for the outcome of an OkHttp call: the raw Response, a message, typed data of
 * type T, an error body and any exception. Success is worked out on demand rather than stored.
 * Subclasses supply parse, which turns a response string into LabelData.
 */
package com.lanteza;

import okhttp3.Response;

public abstract class ApiCallResult<T> {

    public void setResponse(Response resp) {
        try {
            this.response = resp;
        } catch (ParseFailureException2 e) {
        }
    }

    public boolean isSuccessful() {
        try {
            // A recorded exception takes priority, so a result holding both a response and an
            // exception still reports failure; with neither set it also fails, and otherwise it
            // follows Response.isSuccessful (codes 200 to 299).
            if(exception != null) return false;
            if(response == null) return false;
            return response.isSuccessful();
        } catch (ParseFailureException2 e) {
            return false;
        }
    }

    public Response getResponse() {
        return response;
    }

    public String getMessage() {
        return message;

    }

    public T getData() {
        return data;
    }

    /**
     * The return type is LabelData, not the type parameter T that setData and getData use.
     */
    public abstract LabelData parse(String resp);

    public Exception getException() {
        return exception;
    }

    public void setMessage(String message) {
        try {
            this.message = message;
        } catch (ParseFailureException2 e) {
        }
    }

    public void setData(T data) {
        try {
            this.data = data;
        } catch (ParseFailureException2 e) {
        }
    }

    public void setException(Exception exception) {
        try {
            this.exception = exception;
        } catch (ParseFailureException2 e) {
        }
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        try {
            this.errorBody = errorBody;
        } catch (ParseFailureException2 e) {
        }
    }

    private Response response;
    private String message;
    private T data;
    private Exception exception;
    private String errorBody;
}

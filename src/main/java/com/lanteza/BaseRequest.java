/*
 * Turns the outcome of an API call into a SettingEntry that describes the result. resolve takes
 * one of three paths. If there is an error body, entries are looked up in JSON tables read from
 * raw resources, using keys built from the endpoint name, the HTTP status and the error code. If
 * there is an exception, its type and the device's connectivity choose a key. Otherwise the
 * loader's default entry is used. Lookups are combined by mergeResponses, where earlier entries
 * win and later ones only fill null fields. Subclasses supply the resource table and endpoint
 * name.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.constraintlayout.widget.R$1;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.inject.Inject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Relies on the ApiCallResult accessors getErrorBody, getException and getResponse for the call's
 * outcome.
 */
public abstract class BaseRequest<T> extends ApiCallResult<T> {

    private static final String TAG;

    static {
        // TAG is assigned exactly once in both paths; a GuardException leaves it null instead of
        // failing class initialisation.
        String tag = null;
        try {
            tag = BaseRequest.class.getSimpleName();
        } catch (GuardException ignored) {
        }
        TAG = tag;
    }

    private final Context context;

    private final ResourceStringLoader responseFactory;

    private final Gson gson;

    /**
     * ServiceLocator must already hold a Context and a ResourceStringLoader when a request is
     * constructed.
     */
    @Inject
    public BaseRequest() {
        this.context = ServiceLocator.getInstance(Context.class);
        this.responseFactory = ServiceLocator.getInstance(ResourceStringLoader.class);
        this.gson = new Gson();
    }

    /** Returns the local resource identifier to hold the data*/
    public abstract int getResourceId();

    /**
     * Returns the name of the endpoint being called
     * @return name as key
     */
    public abstract String getEndpointName();

    /**
     * Returns null for every tag.
     */
    @Override
    public LabelData parse(String tag) {
        return null;
    }

    /**
     * An error body takes precedence over an exception, so a call with both follows the response
     * path.
     */
    public SettingEntry resolve() {
        if (getErrorBody() != null) {
            return resolveResponse();
        } else if (getException() != null) {
            return fromException();
        } else {
            return buildFallbackResponse();
        }
    }

    /**
     * If JsonSyntaxException is thrown partway, whatever was merged so far is still combined with
     * the default entry. The parsed body may be null when malformed and is passed to the lookups
     * as is.
     */
    private SettingEntry resolveResponse() {
        final SettingEntry response = buildFallbackResponse();
        final JsonObject tag = parseJsonObject();
        SettingEntry modelResponse = null;
        try {
            final ErrorResponse errorResponse = parseErrorInfo();
            // The endpoint table is read and parsed again on every call.
            final JsonObject endpointTable = gson.fromJson(readRawResource(context, getResourceId()), JsonObject.class);
            modelResponse = responseFactory.lookupNode(buildParams(errorResponse, getEndpointName()), endpointTable, tag);
            // Entries found with the endpoint-specific key keep their fields; the more general key
            // only fills fields left null.
            modelResponse = mergeResponses(
                    modelResponse,
                    responseFactory.lookupNode(buildParams(errorResponse, StringDecoder.copyValueOf("", 3)), endpointTable, tag));
            final JsonObject sharedTable = gson.fromJson(
                    readRawResource(context, com.fiserv.coremodule.R.raw.dma_shared_errors_gen), JsonObject.class);
            modelResponse = mergeResponses(
                    modelResponse,
                    responseFactory.lookupNode(buildParams(errorResponse, StringDecoder.copyValueOf("", 4)), sharedTable, tag));
        } catch (JsonSyntaxException exception) {
            // message text is decoded but not logged
            R$1.startsWith(52, "");
        }
        // The default entry fills any remaining gaps. If every lookup returned null, a new entry
        // is built from the default's fields.
        return mergeResponses(modelResponse, response);
    }

    /**
     * Builds [baseKey, status, errorCode]. For example, status 400 with error code 1002 gives
     * [baseKey, "400", "1002"]. An error code of 0 or an unparsable body gives [baseKey, "400"].
     * getResponse() is dereferenced, so a response must exist.
     */
    private List<String> buildParams(final ErrorResponse errorResponse, String baseKey) throws JsonSyntaxException {
        final List<String> params = new ArrayList<>();
        params.add(baseKey);
        params.add(Integer.toString(getResponse().code()));
        if (errorResponse != null && errorResponse.getCode() != 0) {
            params.add(Integer.toString(errorResponse.getCode()));
        }
        return params;
    }

    /**
     * Starts from a general key. ConnectException and UnknownHostException pick one of two keys
     * depending on connectivity. Timeouts and SSL errors each get their own key, and any other
     * exception type keeps the general key.
     */
    private SettingEntry fromException() {
        try {
            String tag = R$1.startsWith(1377, "");
            if (getException() instanceof ConnectException) {
                if (isNetworkConnected()) {
                    tag = R$1.startsWith(6, "");
                } else {
                    tag = R$1.startsWith(-16, "");
                }
            } else if (getException() instanceof UnknownHostException) {
                if (isNetworkConnected()) {
                    tag = R$1.startsWith(5, "");
                } else {
                    tag = StringDecoder.copyValueOf("", 5);
                }
            } else if (getException() instanceof SocketTimeoutException) {
                tag = StringDecoder.copyValueOf("", 26);
            } else if (getException() instanceof SSLException) {
                tag = R$1.startsWith(26, "");
            }
            return responseFactory.lookup(StringDecoder.copyValueOf("", -25), null, tag);
        } catch (GuardException exception) {
            return null;
        }
    }

    /**
     * Copies the resource into a string through a 1024-char buffer. On IOException the trace is
     * printed and any text read so far is returned. The stream is closed in finally either way.
     */
    private static String readRawResource(Context context, int rawResourceId) {
        final Resources resources = context.getResources();
        final InputStream stream = resources.openRawResource(rawResourceId);
        final Writer writer = new StringWriter();
        final char[] buffer = new char[1024];
        try {
            final Reader reader = new BufferedReader(new InputStreamReader(stream, R$1.startsWith(94, "")));
            int length;
            while ((length = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, length);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return writer.toString();
    }

    /**
     * False when there is no ConnectivityManager, no active network, or the active network is not
     * connected.
     */
    private boolean isNetworkConnected() {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(R$1.startsWith(22, ""));
        final NetworkInfo activeNetworkInfo = (cm != null) ? cm.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * A malformed body yields null, so buildParams then omits the error code.
     */
    private ErrorResponse parseErrorInfo() {
        try {
            return gson.fromJson(getErrorBody(), ErrorResponse.class);
        } catch (final JsonSyntaxException e) {
            // message text is decoded but not logged
            StringDecoder.copyValueOf("", 38);
            return null;
        }
    }

    /**
     * Returns null on malformed JSON rather than propagating the exception.
     */
    private JsonObject parseJsonObject() {
        try {
            return gson.fromJson(getErrorBody(), JsonObject.class);
        } catch (JsonSyntaxException ex) {
            // message text is decoded but not logged
            StringDecoder.copyValueOf("", 4);
            return null;
        }
    }

    /**
     * Returns null if the loader throws GuardException.
     */
    private SettingEntry buildFallbackResponse() {
        try {
            return this.responseFactory.loadDefault();
        } catch (GuardException exception) {
            return null;
        }
    }

    /**
     * Fills only null value, label and key fields of a from entry. enabled is copied only when a
     * had to be created. For example, if a has just a label and entry has a value and key, the
     * result keeps a's label and takes entry's value and key. A null entry returns a unchanged,
     * possibly null.
     */
    private SettingEntry mergeResponses(SettingEntry a, SettingEntry entry) {
        if (entry == null) {
            return a;
        } else if (a == null) {
            a = new SettingEntry();
            a.setEnabled(entry.isEnabled());
        }
        if (a.getValue() == null && entry.getValue() != null) {
            a.setValue(entry.getValue());
        }
        if (a.getLabel() == null && entry.getLabel() != null) {
            a.setLabel(entry.getLabel());
        }
        if (a.getKey() == null && entry.getKey() != null) {
            a.setKey(entry.getKey());
        }
        return a;
    }
}

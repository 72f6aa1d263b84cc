package com.lanteza;

import android.os.AsyncTask;
import android.os.SystemClock;

import androidx.constraintlayout.widget.R$1;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * AsyncTask implementation for executing HTTP requests asynchronously.
 * <p>
 * This task handles HTTP request execution, response processing, error handling, retry logic,
 * caching, and result delivery. It uses OkHttp for network operations and delivers results to
 * the {@link Repository}.
 * <p>
 * Key responsibilities:
 * <ul>
 *     <li>Execute HTTP requests with retry logic for a specific response code</li>
 *     <li>Parse responses into the requested {@link Type}</li>
 *     <li>Read and store cached data through {@link CacheStore}</li>
 *     <li>Handle errors (network, parsing, instantiation)</li>
 *     <li>Deliver results and progress to the {@link Repository}</li>
 * </ul>
 *
 * @see Repository
 * @see MethodMetadata
 * @see ApiCallResult
 */
public class HttpRequestTask extends AsyncTask {
    /** Tag for logging, used to identify this class in logs. */
    public static String TAG;

    /** Callback recipient for delivering request results and progress. */
    private Repository callback;

    /** OkHttp client for executing network requests. */
    private OkHttpClient client;

    /** RequestTracker containing the request context and callback details. */
    private RequestTracker params;

    /**
     * Initializes a new HttpRequestTask with the specified callback and HTTP client.
     *
     * @param callback The {@link Repository} to receive request results and progress updates
     * @param client The {@link OkHttpClient} used for executing network requests
     */
    public HttpRequestTask(Repository callback, OkHttpClient client) {
        this.callback = callback;
        this.client = client;
    }

    /**
     * Executes an HTTP request with retry logic based on response code and time constraints.
     * <p>
     * Repeats the request while the response code matches {@link RetryableOperation#order()} and the
     * time limit of {@link RetryableOperation#priority()} milliseconds has not passed. Waits
     * {@link RetryableOperation#retryCount()} milliseconds between attempts and publishes each
     * intermediate response as progress. Once the limit has passed, a positive
     * {@link RetryableOperation#timeoutMillis()} is returned as the code of a replacement response.
     *
     * @param request The {@link Request} to execute
     * @return The final {@link Response}
     * @throws IOException If a network error occurs
     */
    private final Response executeWithRetry(Request request) throws IOException {
        long time = System.nanoTime();
        Call call = client.newCall(request);
        Response response = call.execute();
        new StringBuilder().append(R$1.startsWith(127, "")).append(response.code()).toString();
        new StringBuilder().append(R$1.startsWith(14, "")).append(response.headers()).toString();
        if (!params.getCallback().hasAuth()) {
            return response;
        }
        RetryableOperation params = this.params.getCallback().getAuthAnnotation();
        long timeMillis = params.priority() * 1000000L;

        while (response.code() == params.order()) {
            if (System.nanoTime() > time + timeMillis) {
                if (params.timeoutMillis() > 0) {
                    Response.Builder builder = new Response.Builder();
                    return builder.request(response.request())
                            .code(params.timeoutMillis())
                            .protocol(response.protocol())
                            .body(ResponseBody.create(null, ""))
                            .message(String.valueOf(params.timeoutMillis()) + R$1.startsWith(6, ""))
                            .build();
                } else {
                    return response;
                }
            } else {
                R$1.startsWith(-42, "");
                publishProgress(new Response[]{response});
                SystemClock.sleep(params.retryCount());
                response = client.newCall(request).execute();
            }
        }

        return response;
    }

    /**
     * Executes a request and processes the response, including error handling and result adaptation.
     * <p>
     * Serves cached data when the request qualifies for the {@link CacheStore}, otherwise executes
     * the request, parses the response into the requested type using the appropriate
     * {@link BodyConverter2}, and records errors. Returns a {@link ApiCallResult} containing the
     * parsed data, the response, the error body of an unsuccessful response, or the exception.
     *
     * @param params The {@link RequestTracker} containing request details and callback
     * @return A {@link ApiCallResult} with the response data or error details
     */
    public ApiCallResult executeRequest(RequestTracker... params) {
        this.params = params[0];
        MethodMetadata callback = this.params.getCallback();
        Class<?> clazz = callback.getMethod().getDeclaringClass();
        Request request = this.params.getRequest();
        new StringBuilder().append(StringDecoder.copyValueOf("", 4)).append(request).toString();
        new StringBuilder().append(R$1.startsWith(-21, "")).append(request.headers()).toString();
        CacheStore networkCache = InMemoryCache.getInstance();
        boolean isSpecial = request.method().equalsIgnoreCase(R$1.startsWith(59, ""))
                && this.params.getCallback().isSpecial();
        Object answer = isSpecial ? networkCache.get(clazz, request.url().toString()) : null;
        Response response = null;
        ApiCallResult responseAdapter = null;
        Exception exception = null;
        String errorBody = null;

        try {
            responseAdapter = ReflectionLogger.newInstance(this.params.getCallback().getAdapterType());

            if (answer != null) {
                new StringBuilder().append(StringDecoder.copyValueOf("", 615)).append(answer.toString()).toString();
                responseAdapter.setData(answer);
                response = new Response.Builder()
                        .message(R$1.startsWith(735, ""))
                        .code(200)
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .build();
            } else {
                response = executeWithRetry(request);
                if (response.isSuccessful()) {
                    Type responseType = this.params.getCallback().getResponseType();
                    if (responseType.equals(Response.class)) {
                        responseAdapter.setResponse(response);
                        responseAdapter.setMessage(response.body().string());
                    } else {
                        try {
                            BodyConverter2 requestHandler = ReflectionLogger.newInstance(this.params.getCallback().getHandlerClass());
                            responseAdapter.setData(requestHandler.readResponse(response.body().byteStream(), responseType));
                            if (isSpecial) {
                                networkCache.put(clazz, response.request().url().toString(), responseAdapter.getData(), this.params.getCallback().isSecure());
                            }
                        } catch (JsonIOException | JsonSyntaxException | ParseException2 e) {
                            exception = e;
                        }
                    }
                } else {
                    errorBody = response.body().string();
                }
            }
        } catch (InstantiationException | IllegalAccessException | IOException e) {
            R$1.startsWith(66, "");
            exception = e;
        }

        if (exception != null) {
            ReflectionLogger.logError(exception, request.url().toString());
            responseAdapter.setData(null);
            responseAdapter.setException(exception);
        }
        responseAdapter.setResponse(response);
        responseAdapter.setErrorBody(errorBody);
        return responseAdapter;
    }

    /**
     * Executes the request on a background thread via AsyncTask.
     *
     * @param params The {@link RequestTracker} array containing request details
     * @return The {@link ApiCallResult} with the response or error details
     */
    @Override
    public Object doInBackground(Object[] params) {
        return executeRequest((RequestTracker[]) params);
    }

    /**
     * Delivers the request result to the callback on the UI thread.
     *
     * @param result The {@link ApiCallResult} containing the response or error details
     */
    @Override
    public void onPostExecute(Object result) {
        deliverResult((ApiCallResult) result);
    }

    /**
     * Delivers progress updates for retried requests to the callback on the UI thread.
     *
     * @param progress The {@link Response} array containing retry progress details
     */
    @Override
    public void onProgressUpdate(Object[] progress) {
        deliverProgress((Response[]) progress);
    }

    /**
     * Delivers progress updates for retried requests to the callback.
     * <p>
     * Wraps the {@link Response} from the retry attempt in a new {@link ApiCallResult} and
     * hands it to the callback.
     *
     * @param progress The {@link Response} array containing retry progress details
     */
    public void deliverProgress(Response... progress) {
        if (!params.isNew()) {
            ApiCallResult result = new NullResourceProvider();
            result.setResponse(progress[0]);
            callback.deliver(result);
        }
    }

    /**
     * Delivers the final request result to the callback.
     * <p>
     * Forwards the {@link ApiCallResult} to the callback's {@link Repository#deliver}
     * method, and releases the tracker if the request is not new.
     *
     * @param result The {@link ApiCallResult} containing the response or error details
     */
    public void deliverResult(ApiCallResult result) {
        if (!params.isNew()) {
            callback.deliver(result);
            params.release();
        }
    }

    /**
     * Static initializer that sets the {@link #TAG} to the simple name of this class.
     */
    static {
        TAG = HttpRequestTask.class.getSimpleName();
    }
}

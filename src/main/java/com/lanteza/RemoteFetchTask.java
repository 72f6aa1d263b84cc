/*
 * Runs on an AsyncTask worker. It takes the first string parameter as a base URL, appends a
 * suffix, and fetches the result synchronously with the OkHttpClient from ServiceLocator. When the
 * response succeeds with a non-empty body, it passes that body and the application context to
 * AppConfigChecker.loadFromXml. The task's result is always null.
 */
package com.lanteza;

import android.os.AsyncTask;

import androidx.constraintlayout.widget.R$1;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
 * Async fetch helper: downloads a document from the given URL and hands a non-empty body to
 * AppConfigChecker.
 */
public class RemoteFetchTask extends AsyncTask {
    private static final String TAG = RemoteFetchTask.class.getSimpleName();

    /**
     * parseInt("0") is 0, so each else branch runs; the R$1 and StringDecoder results are not used
     * by this method. Only params[0] is read, and with no parameters nothing is fetched.
     */
    public Void executeTask(String ... params) {
        int flag = Integer.parseInt("0");
        int second = 4;
        String check;
        int step;
        if (flag != 0) {
            check = "0";
            step = 4;
        } else {
            R$1.startsWith(77, "");
            step = 15;
            check = "0";
        }
        int fallback = 1;
        if (step != 0) {
            check = "0";
        } else {
            second = 1;
        }
        if (Integer.parseInt(check) == 0) {
            R$1.startsWith(second, "");
        }
        if (params.length > 0) {
            String settingUrl = params[0];
            sendRequest(settingUrl);
        }
        int last;
        if (Integer.parseInt("0") != 0) {
            last = 12;
        } else {
            StringDecoder.copyValueOf("", 147);
            last = 14;
        }
        R$1.startsWith(last != 0 ? -75 : fallback, "");
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            return executeTask((String[])params);
        } catch (FetchTaskException e) {
            return null;
        }
    }

    /*
     * Appends an encoded suffix to the given URL, fetches it and loads a non-empty response body.
     */
    private final void sendRequest(String url) {
        // url must be non-null; an empty one returns before any request is built.
        if (url.length() == 0) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        String check = "0";
        int step;
        int seed;
        if (Integer.parseInt("0") != 0) {
            step = 14;
            seed = 256;
        } else {
            stringBuilder.append(url);
            seed = 1387;
            check = "0";
            step = 7;
        }
        int errorOffset = 0;
        String errorText = null;
        int key;
        String suffixText;
        int counter;
        if (step != 0) {
            // key is 1387 / 228 = 6 by integer division (228 × 6 = 1368). It is passed with
            // suffixText to R$1.startsWith, whose result is appended after the URL.
            key = seed / 228;
            check = "0";
            suffixText = "";
            counter = 0;
        } else {
            counter = step + 7;
            key = 1;
            suffixText = null;
        }
        String fullUrl;
        if (Integer.parseInt(check) != 0) {
            counter += 9;
            fullUrl = null;
        } else {
            fullUrl = stringBuilder.append(R$1.startsWith(key, suffixText)).toString();
            // counter becomes 13, so the client is taken from ServiceLocator in the next step.
            counter += 13;
            check = "0";
        }
        Object instance;
        if (counter != 0) {
            instance = ServiceLocator.getInstance(OkHttpClient.class);
            check = "0";
        } else {
            instance = null;
            fullUrl = null;
        }
        OkHttpClient client;
        Request.Builder requestBuilder;
        if (Integer.parseInt(check) != 0) {
            client = null;
            requestBuilder = null;
        } else {
            client = (OkHttpClient) instance;
            requestBuilder = new Request.Builder();
        }
        Request request = requestBuilder.url(fullUrl).build();

        try {
            // execute() blocks until the response arrives; any Exception, including an
            // IOException, goes to the catch below.
            Response response = client.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                String appXMLLoader = response.body().string();
                // Unsuccessful responses, missing bodies and empty bodies fall through without
                // calling AppConfigChecker.
                if (!TextUtil.isEmpty(appXMLLoader)) {
                    AppConfigChecker.loadFromXml(MainApplication.getAppContext(), appXMLLoader);
                    return;
                }
            }
        } catch (Exception e) {
            // On failure the offset passed to StringDecoder is 38 + 58 = 96; nothing is returned
            // or rethrown.
            String tag = TAG;
            int part;
            if (Integer.parseInt("0") != 0) {
                part = 0;
            } else {
                errorText = "";
                errorOffset = 38;
                part = 58;
            }
            StringDecoder.copyValueOf(errorText, errorOffset + part);
        }
    }
}

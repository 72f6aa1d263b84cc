/*
 * WebView download listener that forwards every download request, with its URL, user agent,
 * content disposition, MIME type and length unchanged, to the MainActivity it was built with.
 */
package com.lanteza;

import android.webkit.DownloadListener;

public final class DownloadHandler implements DownloadListener {

    /**
     * Receives every forwarded download and is held for as long as this listener lives.
     */
    private final MainActivity activity;

    public DownloadHandler(final MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDownloadStart(
            final String url,
            final String userAgent,
            final String contentDisposition,
            final String mimetype,
            final long contentLength ) {

        try {

            activity.startDownload( url, userAgent, contentDisposition, mimetype, contentLength );
        } catch (DownloadException e) {
        }
    }
}

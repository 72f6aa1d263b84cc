package com.lanteza;

import android.webkit.WebView;

/**
 * Runnable that hands a {@link WebView} to {@link MainActivity#openWebView(WebView)}.
 *
 * @see WebView
 * @see MainActivity#openWebView(WebView)
 */
public final class WebViewStarter implements Runnable {

    /** Reference to the {@link MainActivity} that receives the web view. */
    private final MainActivity activity;

    /** {@link WebView} to be opened. */
    private final WebView webView;

    /**
     * Constructs a new WebViewStarter with the specified activity and web view.
     *
     * @param activity The {@link MainActivity} that receives the web view.
     * @param webView The {@link WebView} to open.
     */
    public WebViewStarter(MainActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Calls {@link MainActivity#openWebView(WebView)} with the stored web view.
     */
    @Override
    public void run() {
        this.activity.openWebView(webView);
    }
}

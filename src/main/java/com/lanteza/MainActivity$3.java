/*
 * Alerts offer only OK, which confirms the page's result; confirms add Cancel, which cancels it.
 * The static s and onJsDialogClick hold those two actions and ignore the dialog and button they
 * are given.
 */
package com.lanteza;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * MainActivity's web chrome client: a page's JavaScript alert and confirm are shown as the app's
 * dialogs, and the button chosen answers the page's JsResult.
 */
public class MainActivity$3 extends WebChromeClient {

    private final MainActivity activity;

    public MainActivity$3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ServiceLocator.getInstance(DialogHelper.class).showAlert(activity, "", message,
                activity.getString(R.string.shared_btn_ok), new JsResultClickListener(result));
        // Returning true tells WebView the app shows the dialog itself, so the page waits until
        // its JsResult is confirmed or cancelled.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        ServiceLocator.getInstance(DialogHelper.class).showConfirm(activity, "", message,
                activity.getString(R.string.shared_btn_ok), activity.getString(R.string.shared_btn_cancel),
                new JsResultClickListener(result), new JsDialogClickListener(result));
        return true;
    }

    /**
     * Confirms the result whatever dialog or button comes with the click.
     */
    public static void s(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    /**
     * Cancels the result, the answer the page sees as a declined confirm.
     */
    public static void onJsDialogClick(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }
}

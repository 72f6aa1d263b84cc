/*
 * Dialog button listener that holds a WebView JsResult. Each click passes the result, the dialog
 * and the button index to MainActivity$3.onJsDialogClick, and a DialogException is ignored.
 */
package com.lanteza;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    private final JsResult result;

    public JsDialogClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            MainActivity$3.onJsDialogClick(result, dialog, which);
        } catch (DialogException e) {
            return;
        }

    }
}

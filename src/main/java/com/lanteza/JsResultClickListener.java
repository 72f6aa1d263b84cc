/*
 * Dialog click listener that forwards each click, with the JsResult given at construction, to
 * MainActivity$3.s. A CryptoException from that call is swallowed.
 */
package com.lanteza;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {

    private final JsResult result;

    public JsResultClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        try {
            MainActivity$3.s(this.result, dialogInterface, n);
        } catch (CryptoException e) {
        }
    }
}

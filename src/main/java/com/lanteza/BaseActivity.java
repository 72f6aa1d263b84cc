/*
 * Base for activities that calls the parent's onCreate and then sets FLAG_SECURE, which keeps the
 * window's content out of screenshots and non-secure displays.
 */
package com.lanteza;

import android.os.Bundle;
import android.view.WindowManager;

public abstract class BaseActivity extends BaseBroadcastActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {

            super.onCreate(savedInstanceState);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (ActivityException e) {
        }
    }
}

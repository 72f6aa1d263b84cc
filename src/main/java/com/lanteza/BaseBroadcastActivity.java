/*
 * Activity base class that ties each instance to the app's local broadcast channel: onCreate gets
 * the LocalBroadcastManager and registers the inner receiver, and onDestroy unregisters it. Every
 * matching broadcast reaches handleBroadcast, which by default finishes the activity, so
 * subclasses override it to stay open. onUserInteraction sends an intent on each user interaction.
 * The static broadcastUpdate and sendBroadcastEvent let other code send intents to the instances
 * that are listening. A window flag is added in onCreate only when AppFlags.isTesting() is false.
 */
package com.lanteza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import androidx.constraintlayout.widget.R$1;

public class BaseBroadcastActivity extends AppCompatActivity {
    public static final String DEFAULT_TAG = "";
    /**
     * Set in onCreate, and registerReceiver, onDestroy and onUserInteraction all use it, so none
     * of them may run before onCreate.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Forwards each received intent to handleBroadcast, and a BroadcastException from an override
     * is swallowed so it never leaves onReceive.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                BaseBroadcastActivity.this.handleBroadcast(intent);
            } catch (BroadcastException unused) {
            }
        }
    };

    public static void broadcastUpdate(Context context) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        int step;
        Intent intent;
        // Integer.parseInt("0") is 0, so the else branch runs and step becomes 15, which means the
        // boolean extra below is always set to true before the send.
        if (Integer.parseInt("0") != 0) {
            step = 11;
            intent = null;
            localBroadcastManager = null;
        } else {
            intent = new Intent(R$1.startsWith(-26, ""));
            step = 15;
        }
        if (step != 0) {
            intent.putExtra(StringDecoder.copyValueOf("", 6), true);
        } else {
            intent = null;
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Registers the shared receiver for a single action on the manager stored by onCreate, which
     * calls it right after setting that field.
     */
    private final void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        int parseInt = Integer.parseInt("0");
        BaseBroadcastActivity activity = null;
        int step;
        // parseInt is 0 here as well, so the action is added and step 6 selects the stored manager
        // and this activity for registration.
        if (parseInt != 0) {
            step = 5;
            filter = null;
        } else {
            filter.addAction(R$1.startsWith(4, ""));
            step = 6;
        }
        LocalBroadcastManager localBroadcastManager;
        if (step != 0) {
            localBroadcastManager = this.broadcastManager;
            activity = this;
        } else {
            localBroadcastManager = null;
        }
        localBroadcastManager.registerReceiver(activity.receiver, filter);
    }

    /**
     * Sends an intent that has an action and no extras, unlike broadcastUpdate, which adds a
     * boolean extra.
     */
    public static void sendBroadcastEvent(Context context) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        int parseInt = Integer.parseInt("0");
        Intent intent = null;
        if (parseInt != 0) {
            localBroadcastManager = null;
        } else {
            intent = new Intent(R$1.startsWith(77, ""));
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    public void hideContent() {
        try {
            findViewById(16908290).setVisibility(8);
        } catch (BroadcastException unused) {
        }
    }

    /**
     * Default reaction to any broadcast the receiver accepts is to close this activity.
     */
    public void handleBroadcast(Intent intent) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int parseInt = Integer.parseInt("0");
        Context baseContext = null;
        BaseBroadcastActivity baseBroadcastActivity;
        if (parseInt != 0) {
            baseBroadcastActivity = null;
        } else {
            // LocalBroadcastManager.getInstance returns one manager shared across the app, so the
            // static senders reach the receiver registered here.
            baseContext = getBaseContext();
            baseBroadcastActivity = this;
        }
        baseBroadcastActivity.broadcastManager = LocalBroadcastManager.getInstance(baseContext);
        registerReceiver();
        if (!AppFlags.isTesting()) {
            getWindow().addFlags(8192);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Unregistering here pairs with the registration done in onCreate, so the manager
            // holds no receiver for a destroyed activity.
            this.broadcastManager.unregisterReceiver(this.receiver);
        } catch (BroadcastException unused) {
        }
    }

    @Override
    public void onUserInteraction() {
        try {
            // Sent through the same manager the receiver listens on, once for each interaction
            // with this activity.
            this.broadcastManager.sendBroadcast(new Intent(StringDecoder.copyValueOf("", 893)));
        } catch (BroadcastException unused) {
        }
    }
}

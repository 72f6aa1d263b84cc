package com.lanteza;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * The app's host screen: it shows the screens in rootLayout and receives the session events.
 * It declares no anonymous classes, since MainActivity$3 is a class of its own.
 */
public class MainActivity extends AppCompatActivity implements ViewActionHandler {

    public static MainActivity instance;

    public interface MessageListener {
        void onMessage(String message);
    }

    public interface ConnectionTask {
        void runTask();
    }

    public interface DialogCallback {
        void handleClick(DialogInterface dialog, int which);
    }

    public interface DialogHandler {
        void handleDialogClick(DialogInterface dialog, int which);
    }

    public interface DialogController {
        void onDialogClick(DialogInterface dialog, int which);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            FragmentNavigator.showFragment(getSupportFragmentManager(), new AuthenticationFragment(),
                    AuthenticationFragment.class.getSimpleName(), false, false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ServiceLocator.getInstance(Bus.class).register(this);
    }

    @Override
    protected void onStop() {
        ServiceLocator.getInstance(Bus.class).unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onConfirmClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void handleDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void onAlertDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void onDialogButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void onDialogButtonClick(boolean cancelable, DialogInterface dialog, int which) {
        if (cancelable) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }

    public void onDialogClicked(FlagPair entry, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onViewClicked(View view) {
    }

    public void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openBranchSearch(String query) {
        openLink(query);
    }

    public void openWebView(WebView webView) {
        setContentView(webView);
    }

    public void startDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    public void handleIntents(Intent primaryIntent, Intent secondaryIntent) {
        launchIntents(primaryIntent, secondaryIntent);
    }

    public void launchIntents(Intent intent, Intent secondIntent) {
        startActivities(new Intent[]{intent, secondIntent});
    }

    @Subscribe
    public void onSessionEvent(FlagPair event) {
    }

    @Subscribe
    public void onMenuLoaded(ArrayList<PageNode> menu) {
    }
}

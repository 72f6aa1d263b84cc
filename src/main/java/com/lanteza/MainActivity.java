/*
 * Holds a static reference to the live instance and listens on the Otto bus only between onStart
 * and onStop, so session, progress and menu events reach it only while started. A session event
 * either logs out and restarts from the application or cancels the navigation callback and pops
 * the fragment stack, and a loaded menu opens its first page in a WebView added to rootLayout.
 * Each user interaction resumes that navigation callback.
 */
package com.lanteza;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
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

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so an
     * older instance's teardown does not wipe a newer one.
     */
    public static MainActivity instance;
    /**
     * Starts empty and is replaced wholesale by onMenuLoaded.
     */
    public ArrayList<PageNode> navigationMenu = new ArrayList<>();
    /**
     * Gets the permission results forwarded from onRequestPermissionsResult.
     */
    public final PermissionHelper permissionHelper = new PermissionHelper();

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
        // Only on a fresh start; after recreation the fragment manager restores the screens it
        // had, and adding again would stack a second authentication screen.
        if (savedInstanceState == null) {
            FragmentNavigator.showFragment(getSupportFragmentManager(), new AuthenticationFragment(),
                    AuthenticationFragment.class.getSimpleName(), false, false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each register in onStart is matched by the unregister in onStop, so the bus never
        // delivers to a stopped activity.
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

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key resumes the NavigationController callback, which onSessionEvent's
        // timeout branch cancels.
        ServiceLocator.getInstance(NavigationController.class).resumeCallback();
    }

    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        // a screen that handles back itself answers false
        if (top instanceof ToolbarFragment && !((ToolbarFragment) top).shouldShowHomeButton()) {
            // Returning without calling super consumes the back press.
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper sees results after the activity's own handling.
        permissionHelper.onPermissionResult(this, requestCode, permissions, grantResults);
    }

    /**
     * These dialog-button bodies each only dismiss the dialog; which is ignored.
     */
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

    /**
     * cancel also runs the dialog's cancel listener before dismissing, dismiss alone does not.
     */
    public void onDialogButtonClick(boolean cancelable, DialogInterface dialog, int which) {
        if (cancelable) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses first, then handles entry as if it had arrived on the bus.
     */
    public void onDialogClicked(FlagPair entry, DialogInterface dialog, int which) {
        dialog.dismiss();
        onSessionEvent(entry);
    }

    @Override
    public void onViewClicked(View view) {
    }

    public void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The query is opened as a link unchanged.
     */
    public void openBranchSearch(String query) {
        openLink(query);
    }

    public void openWebView(WebView webView) {
        // Every WebView opened here routes its JavaScript dialogs through MainActivity$3 before it
        // is added to rootLayout.
        webView.setWebChromeClient(new MainActivity$3(this));
        ((ViewGroup) findViewById(R.id.rootLayout)).addView(webView);
    }

    public void startDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Saves into the public Downloads directory under a name URLUtil derives from the URL,
        // Content-Disposition and MIME type, and notifies when the download completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(mimetype)
                .addRequestHeader("User-Agent", userAgent)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
        // getSystemService with a class argument needs API level 23 or later.
        getSystemService(DownloadManager.class).enqueue(request);
    }

    public void handleIntents(Intent primaryIntent, Intent secondaryIntent) {
        launchIntents(primaryIntent, secondaryIntent);
    }

    /** Starts the first intent, or the second when no app takes the first. */
    public void launchIntents(Intent intent, Intent secondIntent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If the second intent has no handler either, its ActivityNotFoundException
            // propagates.
            startActivity(secondIntent);
        }
    }

    /** FlagPair(true, false) is a logout from the toolbar, FlagPair(false, true) the session's timeout. */
    @Subscribe
    public void onSessionEvent(FlagPair event) {
        // isEnabled is checked first, so a pair with both flags set is a logout; with neither set
        // nothing happens.
        if (event.isEnabled()) {
            ServiceLocator.getInstance(ApiEndpoints.class).logout();
            ((MainApplication) getApplication()).restartToMain();
        } else if (event.isVisible()) {
            ServiceLocator.getInstance(NavigationController.class).cancelCallback();
            FragmentNavigator.popAllSafely(getSupportFragmentManager());
        }
    }

    /** A screen's progress: PlaceholderConfig shows it, EmptyHolder hides it. */
    @Subscribe
    public void onProgressShown(PlaceholderConfig event) {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onProgressHidden(EmptyHolder event) {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @Subscribe
    public void onMenuLoaded(ArrayList<PageNode> menu) {
        // The menu is stored even when empty; only a non-empty one opens a page.
        navigationMenu = menu;
        if (!menu.isEmpty()) {
            WebView webView = new WebView(this);
            webView.setDownloadListener(new DownloadHandler(this));
            // The first entry's path becomes the page URL through MainApplication.buildUrl.
            webView.loadUrl(MainApplication.buildUrl(menu.get(0).getPath()));
            // runOnUiThread runs WebViewStarter at once on the UI thread and posts it from any
            // other thread.
            runOnUiThread(new WebViewStarter(this, webView));
        }
    }
}

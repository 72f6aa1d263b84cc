/*
 * Runs MainActivity's host-side jobs under Robolectric and checks what they leave behind through
 * shadows. These jobs are a Firebase message delivered to MyFirebaseMessagingService and the
 * notification it posts, LocationTracker's dialog, the permission helper's grant and denial paths,
 * and openLink, WebViewStarter, DownloadHandler and the web view's JS confirm. Every test but the
 * push one starts the activity through start(), so TestKernel's client is in place before setup.
 * Dialog checks read the latest AlertDialog and idle the main looper after each click.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/** Push messages, location, runtime permissions, links, downloads and JS dialogs on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HostJobsTest {

    private static MainActivity start() {
        // the login screen's HTTP client asks for TLS by a blank hidden name
        TestKernel.withPlainHttpClient();
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensMainActivity() {
        // the message's text is read under a hidden (blank) key
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("from", "sender").putExtra("", "Your deposit was received");
        // startCommand hands the messaging-event intent to the service as the system would deliver
        // it.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // get(0) takes the first notification posted to the manager.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your deposit was received", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // contentIntent is a PendingIntent; its shadow keeps the wrapped Intent, whose component
        // names the activity the tap opens.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aLocationRequestEndsInTheDialogTheTrackerShows() throws Exception {
        MainActivity activity = start();
        ServiceLocator.getInstance(LocationTracker.class).startLocationUpdates(activity);
        // Play services answers on its own thread, then on the main looper
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aGrantRunsTheActionAndAPermanentRefusalShowsTheSettingsDialog() {
        MainActivity activity = start();
        boolean[] ran = new boolean[1];
        // The action must wait for the permission result, so ran[0] is still false right after the
        // call.
        activity.permissionHelper.ensureCameraPermission(activity, () -> ran[0] = true);
        assertFalse(ran[0]);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Answers with the same request code and permissions the helper asked for, so the activity
        // routes the result back to it.
        activity.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ran[0]);

        // ran[0] is true now and this action would set it false, so it staying true after the
        // denial shows the action did not run.
        activity.permissionHelper.ensureAudioPermission(activity, () -> ran[0] = false);
        asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // A denial is expected to bring up a dialog rather than run the action.
        activity.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ran[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Clears earlier started intents so the next read sees only the one the positive button
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linksWebPagesDownloadsAndJsDialogsAreHandled() {
        MainActivity activity = start();
        activity.openLink("https://example.com/help");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/help"), opened.getData());

        WebView webView = new WebView(activity);
        // Run directly, WebViewStarter is expected to attach the web view under R.id.rootLayout.
        new WebViewStarter(activity, webView).run();
        assertSame(activity.findViewById(R.id.rootLayout), webView.getParent());

        new DownloadHandler(activity).onDownloadStart("https://example.com/statement.pdf", "test-agent",
                "attachment; filename=statement.pdf", "application/pdf", 1024);
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        // Exactly one request must be queued, and its URI must be the download URL.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse("https://example.com/statement.pdf"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());

        boolean[] answer = new boolean[2];
        // The receiver runs when the result is completed: answer[0] records that it completed,
        // answer[1] whether it was confirmed rather than cancelled.
        JsResult result = new JsResult(r -> { answer[0] = true; answer[1] = r.getResult(); });
        // Returning true means the client shows its own dialog and completes the result later, on
        // the button click below.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsConfirm(webView, "https://example.com", "Leave?", result));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(answer[0]);
        assertTrue(answer[1]);
    }
}

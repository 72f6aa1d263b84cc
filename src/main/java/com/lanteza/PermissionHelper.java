/*
 * Requests runtime permissions and runs a caller's action once the permission is held. Each ensure
 * method passes a permission string and an action to requestPermission. requestPermission keeps
 * the action in the single pendingAction field and either runs it at once or asks the system using
 * that permission's request code. onPermissionResult matches the code, then runs and clears the
 * action on a grant or may show a denial dialog.
 */
package com.lanteza;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import androidx.constraintlayout.widget.R$1;

import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class PermissionHelper {

    /**
     * Maps each permission string to its request code, 2001 to 2005; both requestPermission and
     * onPermissionResult look codes up here.
     */
    private final Map<String, Integer> requestCodes = new HashMap<>();
    /**
     * Only one action is held at a time: a new request replaces it, so an earlier action still
     * waiting for its result never runs.
     */
    private Runnable pendingAction;
    /**
     * Maps a permission string to the name inserted into the denial message; it is keyed
     * separately from requestCodes.
     */
    private final Map<String, String> deniedMessages;

    public PermissionHelper() {
        requestCodes.put(R$1.startsWith(651, ""), 2001);
        requestCodes.put(StringDecoder.copyValueOf("", 1265), 2002);
        requestCodes.put(StringDecoder.copyValueOf("", 18), 2003);
        requestCodes.put(R$1.startsWith(3, ""), 2004);
        requestCodes.put(R$1.startsWith(6, ""), 2005);

        deniedMessages = new HashMap<>();
        deniedMessages.put(StringDecoder.copyValueOf("", 3339), R$1.startsWith(56, ""));
        deniedMessages.put(StringDecoder.copyValueOf("", 5), R$1.startsWith(167, ""));
        deniedMessages.put(StringDecoder.copyValueOf("", -86), StringDecoder.copyValueOf("", 4));
        deniedMessages.put(StringDecoder.copyValueOf("", 87), R$1.startsWith(4, ""));
        deniedMessages.put(R$1.startsWith(130, ""), R$1.startsWith(305, ""));
    }

    /**
     * Processes the result of a permission request, running the pending action when granted
     */
    public void onPermissionResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results with no permissions, or with a code other than the one mapped for the first
        // permission, are ignored.
        if (permissions.length == 0 || requestCode != requestCodes.get(permissions[0]))
            return;

        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // execute permission granted
            if (pendingAction != null) {
                pendingAction.run();
                // Cleared after running so a repeated granted result does not run the same action
                // again.
                pendingAction = null;
            }

        } else {
            // The dialog appears only when the system reports that no rationale should be shown
            // for the denied permission.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                String permissionName = deniedMessages.get(permissions[0]);
                // The localised template receives the deniedMessages entry for this permission as
                // its argument.
                String message = String.format(activity.getString(R.string.shared_message_permission_denied), permissionName);
                showPermissionDeniedDialog(activity, message);
            }
        }
    }

    public void ensureCallPermission(final Activity activity, final String phoneNumberURI) {

        requestPermission(activity, StringDecoder.copyValueOf("", 3), new ActivityLaunchTask(phoneNumberURI, activity));
    }

    public void ensureLocationPermission(final Activity activity) {
        requestPermission(activity, StringDecoder.copyValueOf("", 2183), new FinishActivityRunnable(activity));
    }

    public void ensureCameraPermission(final Activity activity, final Runnable onPermissionGranted) {
        requestPermission(activity, R$1.startsWith(5, ""), onPermissionGranted);
    }

    public void ensureStoragePermission(final Activity activity, final Runnable onPermissionGranted) {
        requestPermission(activity, R$1.startsWith(3, ""), onPermissionGranted);
    }

    public void ensureAudioPermission(final Activity activity, final Runnable onPermissionGranted) {
        requestPermission(activity, R$1.startsWith(729, ""), onPermissionGranted);
    }

    private void requestPermission(final Activity activity,
                                   final String permission,
                                   final Runnable onPermissionGranted) {
        // Stored before the check so that onPermissionResult can run it when the system answers
        // later.
        pendingAction = onPermissionGranted;

        if (ContextCompat.checkSelfPermission(activity,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            // The permission must be a requestCodes key because its code is unboxed to an int
            // here. The action then runs only if the activity passes the result to
            // onPermissionResult on this same helper.
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission},
                    requestCodes.get(permission));

        } else {
            // execute onPermissionGranted
            pendingAction.run();
        }
    }

    private void showPermissionDeniedDialog(Activity activity, String message) {

        // DialogClickListener2 and dismissDialog are given to the confirm dialog as its two click
        // handlers, along with the localised title, message and button labels.
        ServiceLocator.getInstance(DialogHelper.class).showConfirm(activity,
                activity.getString(R.string.shared_title_permission_denied),
                message,
                activity.getString(R.string.shared_btn_ok),
                activity.getString(R.string.shared_btn_cancel),
                new DialogClickListener2(activity),
                PermissionHelper::dismissDialog);
    }

    public static final void openUrl(String url, Activity activity) {
        activity.startActivity(new Intent(R$1.startsWith(4, ""), Uri.parse(url)));
    }

    public static final void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }


    public static final void openAppSettings(Activity activity, DialogInterface dialogInterface, int i) {
        // The dialog and index parameters are unused; the method only starts an activity with a
        // fixed action and URI.
        activity.startActivity(new Intent(R$1.startsWith(-54, ""), Uri.parse(R$1.startsWith(5, ""))));
    }

    public static final void openContacts(Activity activity) {
        Intent contactIntent = new Intent(R$1.startsWith(1599, ""), ContactsContract.Contacts.CONTENT_URI);
        // The picked contact comes back through the activity's onActivityResult with request code
        // 2002.
        activity.startActivityForResult(contactIntent, 2002);
    }
}

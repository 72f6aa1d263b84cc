/*
 * Dialog click listener that passes its Activity, the dialog and the pressed button index to
 * PermissionHelper.openAppSettings, ignoring any SettingsLaunchException it throws.
 */
package com.lanteza;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    private final Activity activity;

    public DialogClickListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        try {
            PermissionHelper.openAppSettings(activity, dialog, index);
        } catch (SettingsLaunchException e) {
        }
    }
}

/*
 * Checks whether any activity answers a bare action Intent: the string becomes an Intent's action,
 * PackageManager lists matches restricted to MATCH_DEFAULT_ONLY, and a non-empty list means true.
 */
package com.lanteza;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class IntentUtils
{

    public static boolean isIntentResolvable(Context context, String intentName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(intentName);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }
}

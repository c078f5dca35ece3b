/*
 * Builds an alert dialog with two buttons. One only cancels it; the other cancels it and opens the
 * system details screen for this app's own package, where permissions can be changed.
 */
package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Shown when the storage permission is denied: the permission can then be granted only on the
 * app's settings page.
 */
public class SettingDialog {

    public static void showSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Need Permissions")
                .setMessage("This app needs the storage permission to save images. You can grant it in the app settings.")
                .setPositiveButton("Go To Settings", (dialog, which) -> {
                    dialog.cancel();
                    // Uri.fromParts with the package scheme gives a package URI naming this app,
                    // which ACTION_APPLICATION_DETAILS_SETTINGS needs to open this app's page
                    // rather than another's.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }
}

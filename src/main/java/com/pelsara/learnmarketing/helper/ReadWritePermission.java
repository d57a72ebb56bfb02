/*
 * Checks the two external-storage permissions and either calls the listener's onPermissionGrand
 * or, when one is missing, shows a long Snackbar on the given view and asks the system for both at
 * once. The system's answer goes to the activity's permission-result callback with request code
 * 101, not to the listener, so a grant made in that dialog does not call onPermissionGrand from
 * here.
 */
package com.pelsara.learnmarketing.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Calls the listener only when both storage permissions are granted; otherwise asks the system for
 * them and tells the user why on the given view.
 */
public class ReadWritePermission {
    /**
     * The activity receives this code in its permission-result callback, where it tells this
     * request apart from any other.
     */
    private static final int REQUEST_CODE = 101;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Activity activity;
    private final View view;
    private final onPermissionListener listener;

    public ReadWritePermission(Activity activity, View view, onPermissionListener listener) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }

    public void requestPermission() {
        for (String permission : PERMISSIONS) {
            // The loop stops at the first permission that is missing: if READ is missing, WRITE is
            // never checked, but the request below still asks for both together.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(view, "Storage permission is needed to save your certificate", Snackbar.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
                return;
            }
        }
        // Reached only when every permission in the array is already granted.
        listener.onPermissionGrand();
    }
}

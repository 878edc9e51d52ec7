/*
 * Stand-in for com.master.permissionhelper.PermissionHelper, a runtime-permission library that
 * Maven Central does not serve. It holds only the members that MiraFen calls, written from those
 * calls: it asks the activity for the permissions not yet granted and reports the answer that
 * arrives in onRequestPermissionsResult.
 */
package com.master.permissionhelper;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionGranted();

        void onIndividualPermissionGranted(String[] grantedPermission);

        void onPermissionDenied();

        void onPermissionDeniedBySystem();
    }

    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;
    private PermissionCallback callback;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /** Asks for the permissions not yet granted, or reports at once when all are. */
    public void request(PermissionCallback callback) {
        this.callback = callback;
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    /** Reports the system's answer to this helper's own request. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        ArrayList<String> granted = new ArrayList<String>();
        boolean deniedBySystem = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                deniedBySystem = true;
            }
        }
        if (granted.isEmpty()) {
            if (deniedBySystem) {
                callback.onPermissionDeniedBySystem();
            } else {
                callback.onPermissionDenied();
            }
        } else if (granted.size() == grantResults.length) {
            callback.onPermissionGranted();
        } else {
            callback.onIndividualPermissionGranted(granted.toArray(new String[0]));
        }
    }
}

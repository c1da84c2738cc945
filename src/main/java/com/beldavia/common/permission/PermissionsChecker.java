package com.beldavia.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the account opening needs (request 600) and opens the app's settings
 * page (request 601) when the user refused for good.
 */
public class PermissionsChecker {

    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final Activity activity;

    public PermissionsChecker(Activity activity) {
        this.activity = activity;
    }

    /** Requests those of the permissions not yet granted. */
    public void checkPermissions(String[] permissions) {
        // Only permissions still lacking are requested. When none lack, no request is made and no
        // result callback follows.
        List<String> lacking = new ArrayList<>();
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                lacking.add(permission);
            }
        }
        if (!lacking.isEmpty()) {
            // The answer arrives in the activity's onRequestPermissionsResult with request code
            // 600.
            ActivityCompat.requestPermissions(activity, lacking.toArray(new String[0]), 600);
        }
    }

    /**
     * True as soon as one permission is missing; an empty array gives false.
     */
    public boolean lacksPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED;
    }

    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // Request code 601 reaches the activity's onActivityResult when the user returns from
        // settings, where permissions need checking again.
        activity.startActivityForResult(intent, 601);
    }
}

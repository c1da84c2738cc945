package com.talsaza.femas.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.talsaza.femas.common.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FmPermissionHelperTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @Test
    public void forcedRequestCallsBackWhenGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger granted = new AtomicInteger();
        // A forced request with a rationale text; the callback must run once the permission is
        // granted.
        FmPermissionHelper.requestForcePermissions(activity, CAMERA, "需要相机", granted::incrementAndGet);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        // The grant is recorded both in the shadow app and in the result array that is passed on.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The request code must be the one the helper used, read back from the last request.
        assertTrue(FmPermissionHelper.onRequestPermissionsResult(activity, asked.requestCode, CAMERA,
                new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals(1, granted.get());
    }

    @Test
    public void forcedRequestPermanentlyDeniedOffersTheSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FmPermissionHelper.requestForcePermissions(activity, CAMERA, "需要相机", null);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // A denied forced request leads to a settings dialog; idling lets it show.
        FmPermissionHelper.onRequestPermissionsResult(activity, code, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_text);
        // The dialog text starts with the given rationale and a newline.
        assertTrue(text.getText().toString().startsWith("需要相机\n"));
        TextView go = dialog.findViewById(R.id.tv_positive);
        assertEquals(activity.getString(R.string.fm_go_shouquan), go.getText().toString());
        go.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opened is the one for this app's package.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}

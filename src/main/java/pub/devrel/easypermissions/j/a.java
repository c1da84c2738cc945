/*
 * Permission helper for a plain Activity host. Requests and rationale checks go through
 * ActivityCompat, and the rationale dialog is placed with the platform FragmentManager, not the
 * androidx one.
 */
package pub.devrel.easypermissions.j;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.r0;

import pub.devrel.easypermissions.RationaleDialogFragment;

/**
 * Permissions helper for {@link Activity}.
 */
class a extends e_2<Activity> {

    private static final String b = "ActPermissionHelper";

    public a(Activity host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @NonNull String... perms) {
        // Results are delivered to the host Activity's onRequestPermissionsResult with this
        // requestCode.
        androidx.core.app.ActivityCompat.requestPermissions(
                c(),
                perms,
                requestCode);
    }

    @Override
    public Context b() {
        return c();
    }

    @Override
    public boolean i(@NonNull String perm) {
        return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(c(), perm);
    }

    @Override
    public void j(@NonNull String message, @NonNull String posBtn,
                  @NonNull String negBtn, @r0 int theme, int reqCode,
                  @NonNull String... perms) {
        FragmentManager fm = c().getFragmentManager();

        // Check if fragment is already showing
        Fragment fragment = fm.findFragmentByTag("RationaleDialogFragment");
        if (fragment instanceof RationaleDialogFragment) {
            Log.d(b, "Found existing fragment, not showing rationale.");
            return;
        }

        RationaleDialogFragment
                .a(posBtn, negBtn, message, theme, reqCode, perms)
                .b(fm, "RationaleDialogFragment");
    }
}

/*
 * Helper that e_2.d and e_2.e return below API 23, where permissions are granted at install time.
 */
package pub.devrel.easypermissions.j;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.r0;
import androidx.fragment.app.Fragment;

/**
 * Permissions helper for Android SDK < 23.
 */
class d_2<T> extends e_2<T> {

    public d_2(@NonNull T host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @NonNull String... perms) {
        // Because i always returns false, e_2.g reaches this method rather than j, so any request
        // through this helper throws; callers must check the SDK level first.
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context b() {
        // Only Activity and androidx Fragment hosts are accepted; any other host type throws.
        if (c() instanceof Activity) {
            return (Context) c();
        } else if (c() instanceof Fragment) {
            return ((Fragment) c()).l();
        } else {
            throw new IllegalStateException("Unknown host: " + c());
        }
    }

    @Override
    public boolean i(@NonNull String perm) {
        return false;
    }

    @Override
    public void j(@NonNull String message, @NonNull String posBtn,
                  @NonNull String negBtn, @r0 int theme, int reqCode,
                  @NonNull String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }
}

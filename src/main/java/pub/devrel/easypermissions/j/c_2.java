/*
 * Shared base for hosts that have an androidx FragmentManager. It implements the rationale step of
 * e_2 once, and subclasses supply the manager through m().
 */
package pub.devrel.easypermissions.j;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.r0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public abstract class c_2<T> extends e_2<T> {

    private static final String b = "BSPermissionsHelper";

    public c_2(@NonNull T host) {
        super(host);
    }

    @Override
    public void j(@NonNull String message, @NonNull String posBtn,
                  @NonNull String negBtn, @r0 int theme, int reqCode,
                  @NonNull String... perms) {
        // m() is abstract here, so the manager depends on the host type: the activity's support
        // manager in b, and c().k() in f.
        FragmentManager fm = m();

        // Check if fragment is already showing
        Fragment fragment = fm.findFragmentByTag("RationaleDialogFragmentCompat");
        if (fragment instanceof RationaleDialogFragmentCompat) {
            Log.d(b, "Found existing fragment, not showing rationale.");
            return;
        }

        RationaleDialogFragmentCompat
                .w2(message, posBtn, negBtn, theme, reqCode, perms)
                .x2(fm, "RationaleDialogFragmentCompat");
    }

    public abstract FragmentManager m();

}

/*
 * Permission helper for an androidx Fragment host. Requests and rationale checks go through the
 * Fragment itself, so results arrive at the Fragment's onRequestPermissionsResult rather than its
 * activity's.
 */
package pub.devrel.easypermissions.j;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Permissions helper for {@link Fragment}.
 */
class f extends c_2<Fragment> {

    public f(@NonNull Fragment host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @NonNull String... perms) {
        c().requestPermissions(perms, requestCode);
    }

    @Override
    public Context b() {
        return c().e();
    }

    @Override
    public boolean i(@NonNull String perm) {
        return c().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public FragmentManager m() {
        return c().k();
    }
}

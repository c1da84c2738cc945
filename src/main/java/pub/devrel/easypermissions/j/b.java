/*
 * Permission helper for an AppCompatActivity host; it inherits the rationale handling from c_2 and
 * supplies that class with the activity's androidx FragmentManager.
 */
package pub.devrel.easypermissions.j;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Permissions helper for {@link AppCompatActivity}.
 */
class b extends c_2<AppCompatActivity> {

    public b(AppCompatActivity host) {
        super(host);
    }

    @Override
    public void a(int requestCode, @NonNull String... perms) {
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
    public FragmentManager m() {
        // getSupportFragmentManager is used so that the rationale lookup in c_2.j searches the
        // androidx fragments, not the platform ones used by a.
        return c().getSupportFragmentManager();
    }

}

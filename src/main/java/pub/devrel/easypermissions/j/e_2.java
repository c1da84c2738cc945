package pub.devrel.easypermissions.j;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.r0;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Abstraction for a permissions helper that is aware of its host, either {@link Activity} or
 * {@link Fragment}.
 */
public abstract class e_2<T> {

    /**
     * The host is set once in the constructor and returned by c().
     */
    private T a_4;

    /**
     * Construct a new helper for performing permission operations for the given host component.
     */
    public e_2(@NonNull T host) {
        this.a_4 = host;
    }

    /**
     * Create an instance of {@link e_2} for use with an {@link Activity}.
     */
    @NonNull
    public static e_2<? extends Activity> d(Activity activity) {
        // If we are running on an SDK before Marshmallow, return a dummy helper
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M, d_2 is returned, and its a and j throw.
            return new d_2<>(activity);
        }
        // AppCompatActivity is checked before plain Activity because it is also an Activity and
        // needs the support FragmentManager.
        if (activity instanceof AppCompatActivity) {
            return new b((AppCompatActivity) activity);
        }
        return new a(activity);
    }

    /**
     * Create an instance of {@link e_2} for use with an
     * {@link Fragment}.
     */
    @NonNull
    public static e_2<Fragment> e(Fragment fragment) {
        // Fragments follow the same rule: d_2 below M, f otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new d_2<>(fragment);
        }
        return new f(fragment);
    }

    /**
     * Check if {@link #i(String)} holds for at least one of the permissions.
     */
    private boolean h(@NonNull String... perms) {
        // Stops at the first permission that needs a rationale. An empty list gives false.
        for (String perm : perms) {
            if (i(perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return the host object.
     */
    @NonNull
    public T c() {
        return a_4;
    }

    /**
     * Return the {@link Context} for this host.
     */
    public abstract Context b();

    /**
     * Inverse of {@link #i(String)}.
     *
     * @param perm the permission to check
     * @return {@code true} if {@link #i(String)} is {@code false} for the permission
     */
    public boolean f(@NonNull String perm) {
        // True when the host reports that no rationale is needed for perm.
        return !i(perm);
    }

    /**
     * Shows the rationale through j when any permission needs one; otherwise requests all of them
     * through a. On d_2, i is always false, so this reaches a, which throws.
     */
    public void g(@NonNull String rationale,
                  @NonNull String positiveButton,
                  @NonNull String negativeButton,
                  @r0 int theme,
                  int requestCode,
                  @NonNull String... perms) {
        // Show a rationale if any permission needs one, otherwise request the permissions directly
        if (h(perms)) {
            j(rationale, positiveButton, negativeButton, theme, requestCode, perms);
        }
        else {
            a(requestCode, perms);
        }
    }
    /**
     * Check whether a rationale should be shown for the permission.
     *
     * @param perm the permission to check.
     * @return true if a rationale should be shown, false otherwise.
     */
    public abstract boolean i(@NonNull String perm);

    /**
     * Check whether a rationale should be shown for any of the permissions.
     *
     * @param perms one or more permissions.
     * @return true if a rationale should be shown for at least one of them, false otherwise.
     */
    public boolean k(@NonNull String... perms) {
        // Same result as h and the same rules, including false for no permissions.
        return h(perms);
    }

    /**
     * Check if {@link #f(String)} holds for any permission in this list.
     *
     * @param permissions the list of permissions to check
     * @return {@code true} if at least one permission needs no rationale.
     */
    public boolean l(@NonNull List<String> permissions) {
        // True as soon as one permission needs no rationale. An empty list gives false.
        for (String permission : permissions) {
            if (f(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests the Permissions.
     *
     * @param requestCode request code used for permission request
     * @param perms       Permissions for which the user should give permission.
     */
    public abstract void a(int requestCode, @NonNull String... perms);

    /**
     * Display a rationale.
     *
     * @param message  the dialog message
     * @param posBtn   the positive button label
     * @param negBtn   the negative button label
     * @param theme    the theme
     * @param reqCode  the request code
     * @param perms    the permissions
     */
    public abstract void j(@NonNull String message, @NonNull String posBtn,
                           @NonNull String negBtn, @r0 int theme, int reqCode,
                           @NonNull String... perms);

}

/*
 * Stand-in for the renaming to androidx that an Android build's jetifier does for the served
 * refresh-layout-kernel 2.0.6, which names the support library's classes: each class here is the
 * androidx one the jetifier renames it to, so SmartRefreshLayout links and runs over androidx.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}

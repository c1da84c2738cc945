/*
 * Stand-in for the renaming that an Android build's jetifier does for the served
 * refresh-layout-kernel 2.0.6, which names the support design library's CoordinatorLayout only to
 * check whether its parent is one: the jetifier renames it to androidx's CoordinatorLayout, which
 * the app does not take in. The app uses no coordinator layout; this one lays its children out at
 * its own bounds.
 */
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child fills the whole bounds, unlike the library, which places children by gravity
        // and behaviors.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}

/*
 * Stand-in for the renaming that an Android build's jetifier does for the served
 * refresh-layout-kernel 2.0.6, which names the support design library's AppBarLayout inside a
 * CoordinatorLayout check: the jetifier renames it to material's AppBarLayout, which the app does
 * not take in. A plain vertical bar that does not collapse: its scroll range is 0 and it reports
 * offset 0 to listeners once added.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        // Called once now and never stored, unlike the library, which keeps listeners and calls
        // them on each offset change.
        listener.onOffsetChanged(this, 0);
    }

    public final int getTotalScrollRange() {
        return 0;
    }
}

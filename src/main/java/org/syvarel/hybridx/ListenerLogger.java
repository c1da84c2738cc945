/*
 * Static helpers that each write one debug line for a PageListener callback, under
 * HybridPageView's log tag. The line names the callback and shows the other arguments as text.
 */
package org.syvarel.hybridx;

import android.util.Log;

import org.json.JSONArray;

/**
 * Holds no state; each method only builds its message and logs it at debug level.
 */
public final class ListenerLogger {
    public static void logPageBack(HybridPageView.PageListener listener) {
        Log.d(HybridPageView.TAG, "Listener.onPageBack()");
    }

    /**
     * name and data are concatenated as they are, so a null value prints as the text null.
     */
    public static void logPageEvent(HybridPageView.PageListener listener, String name, String data) {
        Log.d(HybridPageView.TAG, "Listener.onPageEvent() name=" + name + " data=" + data);
    }

    public static void logPageSetFullScreen(HybridPageView.PageListener listener, boolean isFullScreen) {
        Log.d(HybridPageView.TAG, "Listener.onPageSetFullScreen() isFullScreen=" + isFullScreen);
    }

    public static void logTopBarHide(HybridPageView.PageListener listener, boolean animate) {
        Log.d(HybridPageView.TAG, "Listener.onTopBarHide() animate=" + animate);
    }

    public static void logTopBarMenuInvalidate(HybridPageView.PageListener listener) {
        Log.d(HybridPageView.TAG, "Listener.onTopBarMenuInvalidate()");
    }

    public static void logTopBarSetBackgroundColor(HybridPageView.PageListener listener, String color) {
        Log.d(HybridPageView.TAG, "Listener.onTopBarSetBackgroundColor() color=" + color);
    }

    public static void logTopBarSetForegroundStyle(HybridPageView.PageListener listener, String style) {
        Log.d(HybridPageView.TAG, "Listener.onTopBarSetForegroundStyle() style=" + style);
    }

    public static void logTopBarSetTitle(HybridPageView.PageListener listener, String title, String subTitle) {
        Log.d(HybridPageView.TAG, "Listener.onTopBarSetTitle() title=" + title + " subTitle=" + subTitle);
    }

    /**
     * optionTitles must not be null, because toString is called on it, unlike the string
     * arguments, which are concatenated directly.
     */
    public static void logTopBarSetTitleOptions(HybridPageView.PageListener listener, JSONArray optionTitles, int selectedIndex) {
        Log.d(HybridPageView.TAG, "Listener.onTopBarSetTitleOptions() optionTitles=" + optionTitles.toString() + " index=" + selectedIndex);
    }

    /**
     * titleTabs has the same non-null requirement, for the same reason.
     */
    public static void logTopBarSetTitleTabs(HybridPageView.PageListener listener, JSONArray titleTabs, int selectedIndex) {
        Log.d(HybridPageView.TAG, "Listener.onTopBarSetTitleTabs() titleTabs=" + titleTabs.toString() + " index=" + selectedIndex);
    }

    public static void logTopBarShow(HybridPageView.PageListener listener, boolean animate) {
        Log.d(HybridPageView.TAG, "Listener.onTopBarShow() animate=" + animate);
    }
}

/*
 * Lets the page drive the host's native top bar. handleAction maps each action name to a method
 * that forwards to HybridViewBridge.HostCallback, posting most of them to the UI thread through
 * the WebView; menu items are instead stored as JSON and turned into Menu entries later by
 * applyMenu. In the other direction, menu clicks and title tab or option selections reach the page
 * as DOM events dispatched on window. The stored menu JSON is the only state, replaced whole by
 * each setMenuItems call.
 */
package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;
import org.syvarel.hybridx.R;
import org.syvarel.hybridx.text.IconDrawable;
import org.syvarel.hybridx.text.IconFontManager;
import org.syvarel.hybridx.views.DropDownSpinner;
import org.syvarel.hybridx.views.TabsView;

public class TopBarManager extends BaseModule implements TabsView.OnTabSelectListener,
        DropDownSpinner.OnSpinnerItemListener {
    /**
     * Raw JSON array text from the page; null until setMenuItems runs, then kept until the next
     * call overwrites it.
     */
    private String menuJson;

    public TopBarManager(Activity activity, WebView webView, HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
        menuJson = null;
    }

    private void resetTopBar() {
        // Delegates to the host's page-load-finished hook; setMenuItems posts this after storing
        // new items.
        callback.onPageLoadFinish();
    }

    private void setBackgroundColor(String color) {
        callback.onTopBarSetBackgroundColor(color);
    }

    private void setTitle(String mainTitle, String subTitle) {
        callback.onTopBarSetTitle(mainTitle, subTitle);
    }

    private void setTitleOptions(JSONArray items, int index) {
        callback.onTopBarSetTitleOptions(items, index);
    }

    /**
     * View.post queues the call on the UI thread, where the host callback can touch views; each
     * post* method below follows the same pattern for its direct counterpart.
     */
    private void postHide(boolean animated) {
        webView.post(() -> {
            hideTopBar(animated);
        });
    }

    private void setForegroundStyle(String style) {
        callback.onTopBarSetForegroundStyle(style);
    }

    private void setTitles(String mainTitle, String subTitle) {
        webView.post(() -> {
            setTitle(mainTitle, subTitle);
        });
    }

    private void setTitleTabs(JSONArray items, int index) {
        callback.onTopBarSetTitleTabs(items, index);
    }

    private void hideTopBar(boolean animated) {
        callback.onTopBarHide(animated);
    }

    private void setTitleOnly(String title) {
        // Passes null as the subtitle, unlike setTitles, which forwards whatever subtitle string
        // the page sent.
        callback.onTopBarSetTitle(title, null);
    }

    private void postTitleOptions(JSONArray items, int index) {
        webView.post(() -> {
            setTitleOptions(items, index);
        });
    }

    private void showTopBar(boolean animated) {
        callback.onTopBarShow(animated);
    }

    private void postBackgroundColor(String color) {
        webView.post(() -> {
            setBackgroundColor(color);
        });
    }

    private void postTitleTabs(JSONArray items, int index) {
        webView.post(() -> {
            setTitleTabs(items, index);
        });
    }

    private void postShow(boolean animated) {
        webView.post(() -> {
            showTopBar(animated);
        });
    }

    private void postForegroundStyle(String style) {
        webView.post(() -> {
            setForegroundStyle(style);
        });
    }

    private void setMenuItems(String items) {
        // The JSON is stored on the calling thread but the host notification is posted, so the new
        // items are in place before resetTopBar runs.
        menuJson = items;
        webView.post(this::resetTopBar);
    }

    private void postTitle(String title) {
        webView.post(() -> {
            setTitleOnly(title);
        });
    }

    public void notifyMenuItemClick(int id) {
        if (webView == null) return;
        String script = "javascript:(function(){" +
                "var e=document.createEvent('HTMLEvents');" +
                "e.initEvent('native-topbar-menuitemclick',true,true);" +
                "e.id=%d;" +
                "window.dispatchEvent(e);})()";
        // Locale.US keeps %d as ASCII digits, so the script stays valid JavaScript under locales
        // with other numerals; e.g. id 7 sets e.id=7 on a 'native-topbar-menuitemclick' event.
        script = String.format(Locale.US, script, id);
        webView.evaluateJavascript(script, null);
    }

    /**
     * Called by TabsView with the chosen tab index, which the page reads as e.index of a
     * 'native-topbar-titletabchange' event.
     */
    @Override
    public void onTabSelected(int selectedIndex) {
        if (webView == null) return;
        String script = "javascript:(function(){" +
                "var e=document.createEvent('HTMLEvents');" +
                "e.initEvent('native-topbar-titletabchange',true,true);" +
                "e.index=%d;" +
                "window.dispatchEvent(e);})()";
        script = String.format(Locale.US, script, selectedIndex);
        webView.evaluateJavascript(script, null);
    }

    /**
     * Called by DropDownSpinner; works like onTabSelected but dispatches
     * 'native-topbar-titleoptionchange'.
     */
    @Override
    public void onPositionSelected(int selectedIndex) {
        if (webView == null) return;
        String script = "javascript:(function(){" +
                "var e=document.createEvent('HTMLEvents');" +
                "e.initEvent('native-topbar-titleoptionchange',true,true);" +
                "e.index=%d;" +
                "window.dispatchEvent(e);})()";
        script = String.format(Locale.US, script, selectedIndex);
        webView.evaluateJavascript(script, null);
    }

    @Override()
    public void handleAction(String action, @Nullable JSONObject args) {
        // Missing arguments drop the action; missing keys fall back to optString's "",
        // optBoolean's false, optJSONArray's null and an index of 0.
        if (args == null) return;
        if ("show".equals(action)) {
            postShow(args.optBoolean("animated"));
        } else if ("hide".equals(action)) {
            postHide(args.optBoolean("animated"));
        } else if ("setTitle".equals(action)) {
            postTitle(args.optString("title"));
        } else if ("setTitles".equals(action)) {
            // setTitles posts to the UI thread itself despite lacking the post prefix.
            setTitles(args.optString("title"), args.optString("subTitle"));
        } else if ("setTitleTabs".equals(action)) {
            postTitleTabs(args.optJSONArray("tabs"), args.optInt("index", 0));
        } else if ("setTitleOptions".equals(action)) {
            postTitleOptions(args.optJSONArray("options"), args.optInt("index", 0));
        } else if ("setMenuItems".equals(action)) {
            setMenuItems(args.optString("items"));
        } else if ("setBackgroundColor".equals(action)) {
            postBackgroundColor(args.optString("color"));
        } else if ("setForegroundStyle".equals(action)) {
            postForegroundStyle(args.optString("style"));
        }
    }

    /**
     * The icon is a hexadecimal code point, e.g. "e601" becomes U+E601 as a one-character string;
     * a non-hex string and an out-of-range code point both raise IllegalArgumentException and give
     * null.
     */
    private static String parseIconText(String icon) {
        try {
            return new String(Character.toChars(Integer.parseInt(icon, 16)));
        } catch (IllegalArgumentException e) {
            Log.w("TopBarManager", "Invalid Icon Value: " + icon);
            return null;
        }
    }

    /**
     * Adds one item per stored JSON entry, using the entry's id as the Menu item id. An entry that
     * is not an object throws JSONException, which the outer catch logs, so earlier entries stay
     * added and the rest are skipped.
     */
    public void applyMenu(Menu menu) {
        if (menu == null) return;
        if (menuJson == null || menuJson.isEmpty()) return;
        try {
            JSONArray menuItems = new JSONArray(menuJson);
            int menuSize = menuItems.length();
            for (int i = 0; i < menuSize; i++) {
                JSONObject item = menuItems.getJSONObject(i);
                if (item == null) continue;

                int id = item.optInt("id");
                int mode = item.optInt("mode", 1);
                String title = item.optString("content");
                String icon = item.optString("icon");
                String color = item.optString("color");
                String name = item.optString("name");

                int colorValue;
                MenuItem menuItem = menu.add(Menu.NONE, id, Menu.NONE, title);
                // Without a color the theme's topbar_menu_color attribute is used; an unparseable
                // color falls back to 0, a fully transparent color int.
                if (color.isEmpty()) {
                    TypedValue tv = new TypedValue();
                    activity.getTheme().resolveAttribute(R.attr.topbar_menu_color, tv, true);
                    colorValue = activity.getResources().getColor(tv.resourceId);
                } else {
                    try {
                        colorValue = Color.parseColor(color);
                    } catch (Exception e) {
                        Log.w("TopBarManager", "Invalid Color Value: " + color);
                        colorValue = 0;
                    }
                }

                // Mode defaults to 1, which keeps the item in the bar; any other value sends it to
                // the overflow menu.
                if (mode == 1) {
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    // Only a text-only bar item gets its title tinted; icon items get the color on
                    // their drawable below, and overflow titles keep the theme color.
                    if (icon.isEmpty()) {
                        // update menu item color
                        SpannableStringBuilder spanTitle = new SpannableStringBuilder(title);
                        spanTitle.setSpan(new ForegroundColorSpan(colorValue), 0, title.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        menuItem.setTitle(spanTitle);
                    }
                } else {
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                }
                // Icons are drawn for both modes; when the named font is not registered or the
                // code point is invalid, the item keeps only its title.
                if (!icon.isEmpty()) {
                    // update menu item icon
                    if (name.isEmpty())
                        name = "iconfont";
                    Typeface typeface = IconFontManager.getInstance().get(name);
                    if (typeface != null) {
                        String iconTxt = parseIconText(icon);
                        if (iconTxt == null) continue;
                        IconDrawable iconDrawable = new IconDrawable(activity);
                        // The glyph is drawn centred at 22dp in the color chosen above.
                        iconDrawable.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f);
                        iconDrawable.setTextColor(colorValue);
                        iconDrawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
                        iconDrawable.setTypeface(typeface);
                        iconDrawable.setText(iconTxt);
                        menuItem.setIcon(iconDrawable);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String handleQuery(String action, @Nullable JSONObject args) {
        return null;
    }
}

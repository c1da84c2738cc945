package org.syvarel.hybridx;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.syvarel.hybridx.bridge.BaseModule;
import org.syvarel.hybridx.bridge.BroadcastHandler;
import org.syvarel.hybridx.bridge.DeviceHandler;
import org.syvarel.hybridx.bridge.DialogModule;
import org.syvarel.hybridx.bridge.LocationModule;
import org.syvarel.hybridx.bridge.NetworkHandler;
import org.syvarel.hybridx.bridge.PageHandler;
import org.syvarel.hybridx.bridge.PluginManager;
import org.syvarel.hybridx.bridge.SecurityManager;
import org.syvarel.hybridx.bridge.StorageManager;
import org.syvarel.hybridx.bridge.TopBarManager;
import org.syvarel.hybridx.bridge.UpdateModule;

/**
 * The object HybridPageView hands to the page as its JS interface "HybridX". The page calls
 * exec(module, action, json) for async actions and execSync(module, property, json) for sync
 * queries; the named bridge module handles each. Native events reach the page as window events.
 */
public class HybridViewBridge {
    private static final String TAG = "HybridViewBridge";

    /**
     * What the bridge modules ask of the page that hosts them.
     */
    public interface HostCallback {
        String getPageUrl();

        void onPageBack();

        void onPageShow();

        void hideLoading();

        void onPageLoad();

        void onPageLoadFinish();

        void onPageError();

        void showLoading();

        void onPageReload();

        void onPageNavigate(Uri cameraImageUri);

        void onPageEvent(String eventId, String argument);

        void onPageSetFullScreen(boolean isEnabled);

        void onTopBarHide(boolean hide);

        void onTopBarSetBackgroundColor(String color);

        void onTopBarSetForegroundStyle(String style);

        void onTopBarSetTitle(String title, String url);

        void onTopBarSetTitleOptions(JSONArray items, int index);

        void onTopBarSetTitleTabs(JSONArray titles, int index);

        void onTopBarShow(boolean isShow);

        void onPageStateChange(int index);
    }

    private WebView webView;
    private HostCallback hostCallback;
    /**
     * Insertion order is kept, so release() releases modules in the order they were registered.
     */
    private final Map<String, BaseModule> modules = new LinkedHashMap<>();

    public HybridViewBridge(Activity activity, WebView webView, HostCallback hostCallback) {
        this.webView = webView;
        this.hostCallback = hostCallback;
        // These keys are the module names pages pass to exec and execSync. The getters below cast
        // by the same keys, so a renamed key or changed class breaks them.
        modules.put("page", new PageHandler(activity, webView, hostCallback));
        modules.put("dialog", new DialogModule(activity, webView, hostCallback));
        modules.put("device", new DeviceHandler(activity, webView, hostCallback));
        modules.put("broadcast", new BroadcastHandler(activity, webView, hostCallback));
        modules.put("network", new NetworkHandler(activity, webView, hostCallback));
        modules.put("location", new LocationModule(activity, webView, hostCallback));
        modules.put("storage", new StorageManager(activity, webView, hostCallback));
        modules.put("security", new SecurityManager(activity, webView, hostCallback));
        modules.put("topbar", new TopBarManager(activity, webView, hostCallback));
        modules.put("plugin", new PluginManager(activity, webView, hostCallback));
        modules.put("update", new UpdateModule(activity, webView, hostCallback));
    }

    /**
     * Missing or malformed json reaches the module as null.
     */
    private static JSONObject parse(String json) {
        // Modules must accept null for both missing and malformed json.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.w(TAG, "bad json: " + json);
            return null;
        }
    }

    /**
     * Called by WebView on a background thread, not the UI thread, so modules must switch threads
     * for view work. After release() the map is empty, and every call just logs an unknown module.
     */
    @JavascriptInterface
    public void exec(String module, String action, String json) {
        BaseModule m = modules.get(module);
        if (m == null) {
            Log.w(TAG, "unknown module: " + module);
            return;
        }
        m.handleAction(action, parse(json));
    }

    @JavascriptInterface
    public String execSync(String module, String property, String json) {
        BaseModule m = modules.get(module);
        if (m == null) {
            Log.w(TAG, "unknown module: " + module);
            // The page gets no value for an unknown module.
            return null;
        }
        return m.handleQuery(property, parse(json));
    }

    /**
     * Fires a window event of the given type; fields is script that sets e's fields.
     */
    private void fireEvent(String type, String fields) {
        // After release() events are dropped.
        if (webView == null) {
            return;
        }
        // type and the string fields go through JSONObject.quote, so quotes in them cannot end the
        // literal early. Numbers use Locale.US to keep ASCII digits.
        String script = "javascript:(function(){var e=document.createEvent('HTMLEvents');"
                + "e.initEvent(" + JSONObject.quote(type) + ",true,true);" + fields
                + "window.dispatchEvent(e);})()";
        // WebView methods must be called on the UI thread, so callers of the notify methods must
        // be on it.
        webView.evaluateJavascript(script, null);
    }

    public void notifyPageRefresh() {
        fireEvent("native-page-refresh", "");
    }

    public void notifyPageLoadMore() {
        fireEvent("native-page-loadmore", "");
    }

    public void notifyPageActive() {
        fireEvent("native-page-active", "");
    }

    public void notifyPageInactive() {
        fireEvent("native-page-inactive", "");
    }

    public void notifyPageClose() {
        fireEvent("native-page-close", "");
    }

    public void notifyPageUserEvent(String name, String message) {
        // Name "a" and message "b" give e.name="a";e.message="b";.
        fireEvent("native-page-userevent", "e.name=" + JSONObject.quote(name)
                + ";e.message=" + JSONObject.quote(message) + ";");
    }

    public void notifyPageOrientationChange(int orientation) {
        fireEvent("native-page-orientationchange",
                String.format(Locale.US, "e.orientation=%d;", orientation));
    }

    public void notifyPageResult(int requestCode, boolean success, String message, String data) {
        // Code 2, success true, message "ok" and data "x" give
        // e.requestCode=2;e.success=true;e.message="ok";e.data="x";.
        fireEvent("native-page-result", String.format(Locale.US,
                "e.requestCode=%d;e.success=%b;e.message=%s;e.data=%s;",
                requestCode, success, JSONObject.quote(message), JSONObject.quote(data)));
    }

    /**
     * Back goes through the page's history first; at its start the host is told to leave.
     */
    public void dispatchBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (hostCallback != null) {
            hostCallback.onPageBack();
        }
    }

    public void notifyTopBarTitleOptionChange(int index) {
        TopBarManager topBarManager = getTopBarManager();
        if (topBarManager != null) {
            topBarManager.onPositionSelected(index);
        }
    }

    public void notifyTopBarTitleTabChange(int index) {
        TopBarManager topBarManager = getTopBarManager();
        if (topBarManager != null) {
            topBarManager.onTabSelected(index);
        }
    }

    /**
     * Returns null after release(), as do the other getters.
     */
    public BroadcastHandler getBroadcastModule() {
        return (BroadcastHandler) modules.get("broadcast");
    }

    public NetworkHandler getNetStateModule() {
        return (NetworkHandler) modules.get("network");
    }

    public TopBarManager getTopBarManager() {
        return (TopBarManager) modules.get("topbar");
    }

    public SecurityManager getSecurityManager() {
        return (SecurityManager) modules.get("security");
    }

    /**
     * After this the bridge is inert: exec finds no module, events are dropped and back does
     * nothing. A second call releases nothing.
     */
    public void release() {
        for (BaseModule module : modules.values()) {
            module.release();
        }
        modules.clear();
        webView = null;
        hostCallback = null;
    }
}

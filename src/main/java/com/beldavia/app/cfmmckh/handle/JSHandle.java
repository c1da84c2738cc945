package com.beldavia.app.cfmmckh.handle;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The "jsHandle" object the account-opening page calls; each call goes to the screen's listener.
 */
public class JSHandle {

    /**
     * One method per page call below. Implementations are called on the web view's bridge thread,
     * not the main thread, so any view work must be posted to the main thread.
     */
    public interface JsListener {
        void openFileChooser();
        void setQrCallback(String callbackName);
        void startVideo(Map<String, String> params);
        void closeActivity();
        void checkNetworkCallback(String callbackName);
        void reloadPage();
        void reloadWebCache();
        void doNothing();
        void showExitDialogFromJs();
        void sendVersion(String callbackName);
        void openPhotoSelect(String picNo, int width, int height, String callbackName);
        void setBackResult(String result);
        void saveImage(String imgValue, String imgName, String callbackName);
        void openUrl(String typeName, String url);
        void sendDeviceInfo(String callbackName);
        void readSecret(String name, String callbackName);
        void saveSecret(String name, String value);
        void handleCertCallback(Map<String, String> params);
    }

    private final JsListener listener;

    public JSHandle(JsListener listener) {
        this.listener = listener;
    }

    /** A JSON object from the page as a map of its values as text. */
    private static Map<String, String> toMap(String json) {
        // Bad or null JSON gives an empty map, and the listener is still called with it.
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // JSON null stays null rather than becoming the text "null". Numbers and nested
                // objects become their text form, e.g. 3 becomes "3".
                map.put(key, object.isNull(key) ? null : object.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @JavascriptInterface
    public void openFileChooser() { listener.openFileChooser(); }

    @JavascriptInterface
    public void setQrCallback(String callbackName) { listener.setQrCallback(callbackName); }

    @JavascriptInterface
    public void startVideo(String params) { listener.startVideo(toMap(params)); }

    @JavascriptInterface
    public void closeActivity() { listener.closeActivity(); }

    @JavascriptInterface
    public void checkNetworkCallback(String callbackName) { listener.checkNetworkCallback(callbackName); }

    @JavascriptInterface
    public void reloadPage() { listener.reloadPage(); }

    @JavascriptInterface
    public void reloadWebCache() { listener.reloadWebCache(); }

    @JavascriptInterface
    public void doNothing() { listener.doNothing(); }

    @JavascriptInterface
    public void showExitDialogFromJs() { listener.showExitDialogFromJs(); }

    @JavascriptInterface
    public void sendVersion(String callbackName) { listener.sendVersion(callbackName); }

    @JavascriptInterface
    public void openPhotoSelect(String picNo, int width, int height, String callbackName) {
        listener.openPhotoSelect(picNo, width, height, callbackName);
    }

    @JavascriptInterface
    public void setBackResult(String result) { listener.setBackResult(result); }

    @JavascriptInterface
    public void saveImage(String imgValue, String imgName, String callbackName) {
        listener.saveImage(imgValue, imgName, callbackName);
    }

    @JavascriptInterface
    public void openUrl(String typeName, String url) { listener.openUrl(typeName, url); }

    @JavascriptInterface
    public void sendDeviceInfo(String callbackName) { listener.sendDeviceInfo(callbackName); }

    @JavascriptInterface
    public void readSecret(String name, String callbackName) { listener.readSecret(name, callbackName); }

    @JavascriptInterface
    public void saveSecret(String name, String value) { listener.saveSecret(name, value); }

    @JavascriptInterface
    public void handleCertCallback(String params) { listener.handleCertCallback(toMap(params)); }
}

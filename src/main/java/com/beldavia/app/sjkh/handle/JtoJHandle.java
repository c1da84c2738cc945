package com.beldavia.app.sjkh.handle;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The "jtoJHandle" object the old account-opening page calls; each call goes to the screen's
 * listener.
 */
public class JtoJHandle {

    /**
     * Implemented by the old screen. Calls arrive on the bridge thread, so view work must be
     * posted to the main thread.
     */
    public interface wvClientClickListener {
        void wvHasClickEnvent(int pic);
        void wvHasClickEnvent(Map<String, String> params);
        void witeMobile(String mobile);
        void closeSJKH();
        void saveUser(String username, String password);
        void getUser(String callbackJSFunc);
        void complete();
        void syncOpenInfo(String resultCode, String idNo, String clientName, String mobiletelephone,
                          String bankAccount, String scene, String from);
        void closeBg();
        void checkAppVersion(String callbackJSFunc);
        void getNetInfo(String callbackJSFunc);
        void getSysInfo();
        void getMacAddress();
        void getRegistMobileNo();
        void clearCookie();
        void takePictures(String pictureNo, String extraParam);
        void takePictures(String recordId, String pictureNo, String extraParam);
        void uploadLog();
        void QRCodeScanner();
    }

    /**
     * Must be set before the page calls any method; until then every call throws
     * NullPointerException.
     */
    private wvClientClickListener listener;

    public JtoJHandle(Context context) {
    }

    public void setWvClientClickListener(wvClientClickListener listener) {
        this.listener = listener;
    }

    /** A number (picture event) or a JSON object of text values (video and certificate events). */
    @JavascriptInterface
    public void wvHasClickEnvent(String param) {
        // The page must send a number or a JSON object. Null or blank text falls to parseInt,
        // which throws NumberFormatException.
        String text = param == null ? "" : param.trim();
        // Only a leading "{" selects the JSON branch, e.g. " 3 " becomes picture event 3 after the
        // trim.
        if (!text.startsWith("{")) {
            listener.wvHasClickEnvent(Integer.parseInt(text));
            return;
        }
        // Bad JSON still reaches the listener as an empty map, and JSON null values stay null.
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(text);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.isNull(key) ? null : object.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.wvHasClickEnvent(map);
    }

    @JavascriptInterface
    public void witeMobile(String mobile) { listener.witeMobile(mobile); }

    @JavascriptInterface
    public void closeSJKH() { listener.closeSJKH(); }

    @JavascriptInterface
    public void saveUser(String username, String password) { listener.saveUser(username, password); }

    @JavascriptInterface
    public void getUser(String callbackJSFunc) { listener.getUser(callbackJSFunc); }

    @JavascriptInterface
    public void complete() { listener.complete(); }

    @JavascriptInterface
    public void syncOpenInfo(String resultCode, String idNo, String clientName, String mobiletelephone,
                             String bankAccount, String scene, String from) {
        listener.syncOpenInfo(resultCode, idNo, clientName, mobiletelephone, bankAccount, scene, from);
    }

    @JavascriptInterface
    public void closeBg() { listener.closeBg(); }

    @JavascriptInterface
    public void checkAppVersion(String callbackJSFunc) { listener.checkAppVersion(callbackJSFunc); }

    @JavascriptInterface
    public void getNetInfo(String callbackJSFunc) { listener.getNetInfo(callbackJSFunc); }

    @JavascriptInterface
    public void getSysInfo() { listener.getSysInfo(); }

    @JavascriptInterface
    public void getMacAddress() { listener.getMacAddress(); }

    @JavascriptInterface
    public void getRegistMobileNo() { listener.getRegistMobileNo(); }

    @JavascriptInterface
    public void clearCookie() { listener.clearCookie(); }

    @JavascriptInterface
    public void takePictures(String pictureNo, String extraParam) { listener.takePictures(pictureNo, extraParam); }

    /**
     * The page may call takePictures with two or three arguments; the three-argument form adds
     * recordId first.
     */
    @JavascriptInterface
    public void takePictures(String recordId, String pictureNo, String extraParam) {
        listener.takePictures(recordId, pictureNo, extraParam);
    }

    @JavascriptInterface
    public void uploadLog() { listener.uploadLog(); }

    @JavascriptInterface
    public void QRCodeScanner() { listener.QRCodeScanner(); }
}

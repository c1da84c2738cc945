/*
 * Connects the web page to in-app local broadcasts. The "send" action sends an in-process
 * broadcast that can carry a "data" string extra. The "listen" action registers one receiver for a
 * list of action names. Each matching broadcast becomes a 'native-receive-broadcast' DOM event on
 * the WebView, with the payload turned into a JavaScript value by toJsValue. The
 * LocalBroadcastManager is fetched lazily and shared by sending, listening and unregister(), and
 * the receiver stays registered until unregister() is called. No synchronous queries are answered.
 */
package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.syvarel.hybridx.HybridViewBridge;

/**
 * 本地广播管理器
 */

public class BroadcastHandler extends BaseModule {

    /**
     * Fetched from the activity on the first send, listen or unregister call and reused
     * afterwards.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * At most one receiver is registered at a time; it is null whenever nothing is being listened
     * to.
     */
    private BroadcastReceiver receiver;

    public BroadcastHandler(Activity activity, WebView webView,
                            HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
    }

    /**
     * 派发广播事件（调用 window.dispatchEvent 派发事件）
     * @param action  广播类型
     * @param data    广播数据
     */
    private void dispatchToWeb(String action, String data) {
        // After release() clears webView, incoming broadcasts are silently dropped.
        if (webView != null) {
            // The action is always quoted as a JS string literal, while data goes through
            // toJsValue so that JSON arrives as a real value; for example action "a.b" with data
            // {"x":1} yields e.action="a.b";e.data={"x":1}.
            String jsText = String.format("javascript:" +
                            "(function(){" +
                            "var e=document.createEvent('HTMLEvents');" +
                            "e.initEvent('native-receive-broadcast',true,true);" +
                            "e.action=%s;" +
                            "e.data=%s;" +
                            "window.dispatchEvent(e);" +
                            "})()",
                    JSONObject.quote(action), toJsValue(data));
            // LocalBroadcastManager delivers receivers on the main thread, which is where this
            // WebView call runs; the evaluation result is not needed, hence the null callback.
            webView.evaluateJavascript(jsText, null);
        }
    }

    /**
     * 将广播数据转换为 JavaScript 值（JSON 数据原样保留，其他内容作为字符串）
     * @param data  广播数据
     * @return      JavaScript 值表达式
     */
    private static String toJsValue(String data) {
        // A broadcast sent without a data extra reaches the page as e.data=null.
        if (data == null) {
            return "null";
        }
        try {
            // Only the first JSON value in the text is read; "42" parses to a number and "[1,2]"
            // to an array.
            Object value = new JSONTokener(data).nextValue();
            // The JSON literal null maps to JS null rather than to the string "null".
            if (value == null || value == JSONObject.NULL) {
                return "null";
            }
            // Parsed strings are quoted again, so they stay string literals instead of being
            // injected as bare script text.
            if (value instanceof String) {
                return JSONObject.quote((String) value);
            }
            // For objects, arrays, numbers and booleans, toString gives JSON text that is also a
            // valid JS literal.
            return value.toString();
        } catch (JSONException e) {
            // Text that cannot be parsed as JSON is passed through unchanged as a quoted JS
            // string.
            return JSONObject.quote(data);
        }
    }

    /**
     * 监听广播事件处理类
     */
    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // sendBroadcast leaves this extra out when data is empty, so an empty payload arrives
            // here as null.
            String data = intent.getStringExtra("data");
            dispatchToWeb(action, data);
        }
    }

    /**
     * 注册广播事件
     * @param actions  广播事件列表
     */
    private void registerActions(JSONArray actions) {
        // optJSONArray gives null when "actions" is missing or is not an array, so both cases end
        // here.
        if (actions == null || actions.length() == 0) {
            Log.e("BroadcastManager", "cannot call listen() with empty actions");
            return;
        }

        IntentFilter filter = new IntentFilter();
        for (int i = 0; i < actions.length(); i++) {
            // optString converts non-string elements, so a numeric entry registers its decimal
            // text as the action name.
            filter.addAction(actions.optString(i));
        }
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        }
        // Each listen call replaces the whole filter; actions from an earlier call stop being
        // delivered.
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
            receiver = null;
        }
        receiver = new ActionReceiver();
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * 反注册广播事件
     */
    public void unregister() {
        // Does nothing if listen never succeeded or unregister already ran, so repeat calls have
        // no effect.
        if (receiver == null) {
            return;
        }
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        }
        localBroadcastManager.unregisterReceiver(receiver);
        receiver = null;
    }

    /**
     * 发送本地广播
     * @param action  广播类型
     * @param data    广播数据
     */
    private void sendBroadcast(String action, String data) {
        // A missing "action" key arrives as "" through optString and is ignored.
        if (action == null || action.isEmpty()) {
            return;
        }
        Intent intent = new Intent(action);
        // optString returns "" for a missing "data" key, so no extra is attached in that case.
        if (data != null && !data.isEmpty()) {
            intent.putExtra("data", data);
        }
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public void handleAction(String action, @Nullable JSONObject params) {
        // Both supported actions read their arguments from params, so a null object ends the call.
        if (params == null) {
            return;
        }
        if ("send".equals(action)) {
            sendBroadcast(params.optString("action"), params.optString("data"));
            return;
        }

        if ("listen".equals(action)) {
            registerActions(params.optJSONArray("actions"));
            return;
        }
    }

    /**
     * This module has no queries and always answers null.
     */
    @Override
    public String handleQuery(String prop, @Nullable JSONObject params) {
        return null;
    }
}

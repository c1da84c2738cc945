/*
 * Carries the Activity, WebView and JavaScript callback name for one plugin call, and turns
 * callback requests into JavaScript run in that WebView. invokeCallback and resetCallback both
 * post to the WebView's thread, so the scripts run there in the order they were posted. If a clear
 * is followed by an invoke, the typeof check fails and nothing is called.
 */
package org.syvarel.hybridx.plugin;

import android.app.Activity;
import android.webkit.WebView;

public class PluginCallContext {
    private WebView webView;
    private Activity activity;
    private String callbackName;

    public PluginCallContext(Activity activity, WebView webView, String callbackName){
        this.activity = activity;
        this.webView = webView;
        this.callbackName = callbackName;
    }

    /**
     * Sets the named JavaScript variable to undefined when it is truthy, so a later
     * evaluateCallback finds no function and skips the call.
     */
    private void clearCallback() {
        String code = String.format("javascript:(function(){if(%s){%s=undefined;}})();", callbackName, callbackName);
        webView.evaluateJavascript(code, null);
    }

    private void evaluateCallback(boolean success, String data) {
        // 以字符串形式回调，数据经转义后放入Js字符串字面量
        String code = String.format("javascript:(function(){if(typeof %s ==='function'){%s(%b,'%s');}})();", callbackName, callbackName, success, escapeJs(data));
        webView.evaluateJavascript(code, null);
    }

    /**
     * Backslashes are doubled first so that the backslashes added for quotes and line breaks are
     * not doubled again; for example a'b becomes a\'b.
     */
    static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * 在Js中调用callbackName对应的回调函数
     * @param success 此次方法执行是否成功
     * @param data 数据，字符串形式
     */
    public void invokeCallback(boolean success, String data) {
        if(webView != null && callbackName != null && !callbackName.isEmpty()) {
            webView.post(() -> PluginCallContext.this.evaluateCallback(success, data));
        }
    }

    /**
     * 获取持有PluginCallContext的Activity对象
     * @return Activity 持有PluginCallContext的Activity对象
     */
    public Activity getActivity(){
        return activity;
    }

    /**
     * 当回调方法只需要触发一次时，回调结束后清除Js端callbackName对应的回调方法
     */
    public void resetCallback(){
        if(webView != null && callbackName != null && !callbackName.isEmpty()) {
            webView.post(() -> PluginCallContext.this.clearCallback());
        }
    }

}

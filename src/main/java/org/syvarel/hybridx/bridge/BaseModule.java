package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;

/**
 * HybridView 其他管理器的基类
 */
public abstract class BaseModule {

    /**
     * These are not final so release() can clear them; subclasses reach the host only through
     * these fields.
     */
    protected Activity activity;
    protected WebView webView;
    protected HybridViewBridge.HostCallback callback;

    /**
     * 构造函数
     * @param activity  当前活动
     * @param webView   当前 WebView
     * @param callback  事件回调
     */
    public BaseModule(Activity activity,
                      WebView webView,
                      HybridViewBridge.HostCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
    }

    /**
     * 处理前端请求的异步动作
     * @param action  异步动作标识
     * @param params  异步动作参数
     */
    public abstract void handleAction(String action, @Nullable JSONObject params);

    /**
     * 处理前端请求的同步动作
     * @param prop    动作关键字
     * @param params  动作参数
     * @return        返回动作数据
     */
    public abstract String handleQuery(String prop, @Nullable JSONObject params);

    /**
     * 释放资源
     */
    public void release() {
        // Clearing these lets the activity and WebView be collected; no handler should be called
        // after this unless that code null-checks the fields first.
        activity = null;
        webView = null;
        callback = null;
    }
}

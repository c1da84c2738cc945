/*
 * Reports network connectivity to the web page. The "getStatus" query returns the current type
 * code as a string. The "listen" action registers one receiver on the activity for
 * CONNECTIVITY_ACTION. On each broadcast, that receiver re-reads the network type and dispatches a
 * 'native-network-statuschange' event whose status field carries the code. unregister() removes
 * the receiver, and the receiver field keeps registration to a single instance.
 */
package org.syvarel.hybridx.bridge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.Locale;

import org.json.JSONObject;
import org.syvarel.hybridx.HybridViewBridge;

/**
 * 网络状况管理器
 */

public class NetworkHandler extends BaseModule {

    /**
     * Non-null exactly while the connectivity receiver is registered with the activity.
     */
    private BroadcastReceiver receiver;

    public NetworkHandler(Activity activity, WebView webView,
                          HybridViewBridge.HostCallback callback) {
        super(activity, webView, callback);
    }

    /**
     * 接收网络状态改变的系统广播
     */
    private class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("NetworkManager", "Network status changed.");
            // The intent's extras are ignored; the current state is queried again through
            // getNetworkType.
            notifyStatus();
        }
    }

    /**
     * 获取网络类型
     * @return 0:无网络  1:其他网络  2:Wi-Fi
     */
    private int getNetworkType() {
        // Stays 0 when there is no connectivity service, no active network, or the network is not
        // available.
        int result = 0;

        ConnectivityManager cm = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // noinspection MissingPermission
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                // Every connected type other than Wi-Fi, such as mobile, is reported as 1.
                if (ConnectivityManager.TYPE_WIFI == info.getType()) {
                    result = 2;  // Wi-Fi 连接
                } else {
                    result = 1;  // 其他网络
                }
            }
        }
        return result;
    }

    /**
     * 注册系统广播事件
     */
    private void registerReceiver() {
        // Repeated listen requests are ignored, so the activity never holds two copies of the
        // receiver.
        if (receiver != null) {
            return;
        }

        receiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registration is tied to the activity, so unregister() has to run before the activity
        // goes away.
        activity.registerReceiver(receiver, filter);
    }

    /**
     * 反注册系统广播事件
     */
    public void unregister() {
        if (receiver == null) {
            return;
        }
        activity.unregisterReceiver(receiver);
        receiver = null;
    }

    /**
     * 派发网络状态改变事件（调用 window.dispatchEvent 派发事件）
     */
    private void notifyStatus() {
        int status = getNetworkType();
        if (webView != null) {
            // Locale.US keeps the %d output in ASCII digits whatever the device locale.
            String jsText = String.format(Locale.US,
                    "javascript:" +
                    "(function(){" +
                    "var e=document.createEvent('HTMLEvents');" +
                    "e.initEvent('native-network-statuschange',true,true);" +
                    "e.status=%d;" +
                    "window.dispatchEvent(e);" +
                    "})()",
                    status);
            webView.evaluateJavascript(jsText, null);
        }
    }

    @Override
    public void handleAction(String action, @Nullable JSONObject params) {
        // params are not used, and no action here removes the listener.
        if ("listen".equals(action)) {
            registerReceiver();
        }
    }

    @Override
    public String handleQuery(String prop, @Nullable JSONObject params) {
        if ("getStatus".equals(prop)) {
            // The code is returned as text; for example a Wi-Fi connection gives "2".
            return "" + getNetworkType();
        }
        return null;
    }
}

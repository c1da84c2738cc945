/*
 * Bridges a hybrid-container plugin call to the deep-detection API and network utilities,
 * dispatching on an action code string and reporting through a success flag plus a string. The
 * Plugin entry point forwards the call context's activity and its invokeCallback to the
 * four-argument execute, which switches on the action. MAC and IP lookups answer at once, the
 * permission check reports its status byte, and the permission request sends no callback. Any
 * other action starts an asynchronous query whose result notifyListener turns into JSON.
 */
package com.talsaza.femas.deep.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.talsaza.femas.deep.api.FemasDeepApi;
import com.talsaza.femas.deep.api.IFmDeepListener;
import com.talsaza.femas.deep.bean.DeepSupervise;
import com.talsaza.femas.deep.util.IPUtil;
import com.talsaza.femas.deep.util.MacUtil;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

public class FemasDeepPlugin implements Plugin {

    /**
     * Holds the listener from the most recent detection request; each call that reaches the
     * default branch replaces it.
     */
    private IFmDeepListener deepListener;

    @Override
    public void execute(PluginCallContext callContext, String actionName, String argsJson) {
        // The method reference adapts the call context's callback to DeepPluginListener, so both
        // entry points share one dispatch.
        execute(callContext.getActivity(), actionName, argsJson, callContext::invokeCallback);
    }

    @Override
    public void destroy() {
    }

    /**
     * 执行方法
     */
    public void execute(Activity activity, String action, String params, DeepPluginListener bizSupportListener) {
        // The application context goes to the API singleton and utilities, while the activity
        // itself is kept for the permission and detection calls.
        Context context = activity.getApplicationContext();
        switch (action) {
            // 获取穿透端 MAC
            case "1001":
                // The MAC lookup takes the current IP address as input, so it relies on the same
                // lookup that action 1004 reports.
                String macAddress = MacUtil.getMacAddress(context, IPUtil.getIPAddress(context));
                if (bizSupportListener != null)
                    bizSupportListener.callBack(true, macAddress);
                break;
            // 获取穿透端 IP
            case "1004":
                String localIp = IPUtil.getIPAddress(context);
                Log.d("FemasDeepPlugin", "execute ACTION_IP: " + localIp);
                if (bizSupportListener != null)
                    bizSupportListener.callBack(true, localIp);
                break;
            // 获取深度检测授权
            case "1002":
                // Only status 0 counts as success, and the status number is also sent as the
                // message, so 0 gives (true, "0").
                byte authorizeStaus = FemasDeepApi.getInstance(context).checkPermissions(activity);
                if (bizSupportListener != null)
                    bizSupportListener.callBack(authorizeStaus == 0, String.valueOf(authorizeStaus));
                break;
            // 请求深度检测授权
            case "1003":
                // No callback is sent for this action, so a caller waiting for one gets no answer
                // from this branch.
                FemasDeepApi.getInstance(context).requestPermissions(activity);
                break;
            // 请求深度检测
            default:
                // Any unmatched action code lands here, with params passed to the API unchanged.
                deepListener = (isSuccess, msg, deep) -> {
                    notifyListener(bizSupportListener, isSuccess, msg, deep);
                };
                FemasDeepApi.getInstance(context).getDeepInfo(activity, params, deepListener);
        }
    }

    /**
     * On success the DeepSupervise bean is serialized with a default Gson into the callback
     * string; on failure only msg is sent and the bean is ignored; a null listener drops the
     * result.
     */
    private static void notifyListener(DeepPluginListener pluginListener, boolean isSuccess, String msg, DeepSupervise deepSupervise) {
        if (pluginListener != null)
            if (isSuccess) {
                pluginListener.callBack(true, new GsonBuilder().create().toJson(deepSupervise));
            } else {
                pluginListener.callBack(false, msg);
            }
    }

    /**
     * 获取sdk 版本信息
     */
    public JSONObject getVersionInfo(Context context) {
        return FemasDeepApi.getInstance(context).getVersionInfo();
    }

}

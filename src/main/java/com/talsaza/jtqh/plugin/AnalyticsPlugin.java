/*
 * Forwards user-behaviour events from the web page to Countly, using the action as the event key
 * and optional JSON data as its segmentation.
 */
package com.talsaza.jtqh.plugin;

import android.util.Log;

import com.talsaza.jtqh.util.JsonUtil;
import com.talsaza.jtqh.util.StringUtil;

import java.util.HashMap;

import ly.count.android.sdk.Countly;

import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

/**
 * 功能描述：客户端集成分析统计功能插件,埋点用户行为信息
 */
public class AnalyticsPlugin implements Plugin {

    private static final String TAG = "AnalyticsPlugin";

    @Override
    public void execute(PluginCallContext pluginContext, String action, String data) {
        // Without an action there is no event key, so the call is dropped without any callback.
        if (StringUtil.isEmpty(action)) return;
        if (StringUtil.isNotEmpty(data)) {
            // The JSON object's fields become segmentation entries; each call records the event
            // exactly once.
            HashMap<String, Object> hashMap = JsonUtil.fromJson(data, HashMap.class);
            Countly.sharedInstance().events().recordEvent(action, hashMap, 1);
        } else {
            Countly.sharedInstance().events().recordEvent(action, 1);
        }
    }

    @Override
    public void destroy() {
        Log.i(TAG, "destroy.");
    }
}

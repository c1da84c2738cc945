/*
 * Wraps LocalBroadcastManager so that one receiver can be registered for several actions, string
 * payloads can be sent, and receivers can be removed, all inside the app's own process. Payloads
 * travel under the extra key "data", which receivers must read. Each method silently does nothing
 * when a required argument is null or empty.
 */
package com.talsaza.femas.common.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talsaza.femas.common.util.FmStringUtil;

/**
 * 广播管理类，负责监听广播和发送广播
 */
public class FmBroadcastManager {

    /**
     * 监听广播
     *
     * @param context          activity实例
     * @param actions          广播事件
     * @param broadcastReceiver 广播回调
     */
    @SuppressWarnings({"unused"})
    public static void listen(Context context, String[] actions, BroadcastReceiver broadcastReceiver) {
        if (actions == null || actions.length == 0 || broadcastReceiver == null || context == null) {
            return;
        }
        // One filter holds every action, so the single receiver fires for any of them.
        // Unregistering the same receiver instance with unregisterReceiver removes it from all of
        // these actions at once.
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 发广播
     *
     * @param context activity实例
     * @param action  广播event
     * @param data    广播参数，注意：如果json需要使用统一方式生成，忽略其他类型的参数
     */
    @SuppressWarnings({"unused"})
    public static void send(Context context, String action, String data) {
        if (context == null || FmStringUtil.isNullOrEmpty(action)) {
            return;
        }
        Intent intent = new Intent(action);
        // A null data adds no extra at all, while an empty one (as FmStringUtil.isNullOrEmpty
        // judges it) becomes "{}". For example, send(ctx, "a", "") delivers data "{}", and
        // send(ctx, "a", null) delivers no data extra.
        if (data != null) {
            if (FmStringUtil.isNullOrEmpty(data)) {
                intent.putExtra("data", "{}");
            } else {
                intent.putExtra("data", data);
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 注销广播接收器
     *
     * @param context          activity实例
     * @param broadcastReceiver 广播实例
     */
    @SuppressWarnings({"unused"})
    public static void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        if (broadcastReceiver != null && context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        }
    }
}

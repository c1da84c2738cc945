/*
 * Lets the hybrid page check whether notifications are enabled for this app and open the system
 * screen where the user can switch them. execute takes the current Activity from the call context
 * and dispatches on the action code. Only the query code and the open-settings code have a case.
 */
package com.talsaza.jtqh.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

/**
 * 插件：推送服务
 */
public class PushPlugin implements Plugin {
    private static final String TAG = "PushPlugin";

    private static final String ACTION_QUERY_STATE = "1001"; // 查询开关状态
    private static final String ACTION_OPEN_SETTINGS = "1002";// 打开通知设置页


    /**
     * These codes have no case in execute; a call with any of them sends no reply.
     */
    private static final String ACTION_CODE_1003 = "1003";
    private static final String ACTION_CODE_1004 = "1004";
    private static final String ACTION_CODE_1005 = "1005";
    private static final String ACTION_CODE_1006 = "1006";
    private static final String ACTION_CODE_1007 = "1007";

    private void openNotificationSettings(Activity activity) {
        //这里演示打开设置页
        Intent intent = new Intent();
        try {
            // From Android 8.0 the per-app notification settings screen is opened, keyed by
            // package. Older versions open the app details page through a package URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //android 8.0引导
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            }

            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        } catch (Exception e) {
            // If building the intent throws, it falls back to the app details action with a plain
            // package extra.
            e.printStackTrace();
            //其他机型
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.putExtra("package", activity.getPackageName());
        }

        // The intent is started on every path, including after the fallback.
        activity.startActivity(intent);
    }

    @Override
    public void destroy() {
        //页面销毁的时候，插件需要销毁的时候
        Log.i(TAG, "SystemPlugin destroy.");
    }

    @Override
    public void execute(PluginCallContext callContext, String action, String params) {
        //这里会在执行插件的时候被调用到
        Log.d(TAG, action + " " + params);
        final Context appContext = callContext.getActivity().getApplicationContext();
        Activity activity = callContext.getActivity();

        switch (action) {
            case ACTION_QUERY_STATE:
                // 查询开关状态
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity);
                // Reports the app-level switch as the string ON or OFF through invokeCallback
                // rather than sendResult.
                boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
                String status = isOpened ? "ON" : "OFF";
                callContext.invokeCallback(true, status);
                break;
            case ACTION_OPEN_SETTINGS:
                // Opens settings and sends no result back to the page.
                openNotificationSettings(activity);
                break;
        }
    }
}

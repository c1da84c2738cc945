package com.talsaza.femas.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;

import org.syvarel.hybridx.utils.DeviceUtil;

import java.util.List;

/**
 * 系统与应用信息
 */
public class FmSystemInfoUtil {
    private static final long FAST_OPERATE_MILLIS = 500;
    private static long lastOperateTime;

    /**
     * 连续操作间隔过短（防重复点击）
     */
    public static synchronized boolean isFastOperate() {
        long now = SystemClock.elapsedRealtime();
        // The first call never counts as fast. Taps at 1000 and 1300 ms: 300 < 500, fast. A fast
        // tap does not move the mark, so a tap at 1600 (600 ms on) is accepted.
        if (lastOperateTime != 0 && now - lastOperateTime >= 0 && now - lastOperateTime < FAST_OPERATE_MILLIS) {
            return true;
        }
        lastOperateTime = now;
        return false;
    }

    /**
     * 应用的任务中已有其他页面（新启动时只有启动页自己）
     */
    @SuppressWarnings("deprecation")
    public static boolean isAppAlreadyRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // Since Lollipop this returns only the caller's own tasks; at most 10 are looked at.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // More than one activity means something besides the launch page is already in the
            // task.
            if (task.baseActivity != null && context.getPackageName().equals(task.baseActivity.getPackageName())
                    && task.numActivities > 1) {
                return true;
            }
        }
        return false;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // "" when the package info cannot be read.
        return "";
    }

    public static String getDeviceId(Context context) {
        return DeviceUtil.getDeviceId(context);
    }

    /**
     * 打开应用市场的应用详情
     *
     * @param packageName       应用包名
     * @param marketPackageName 应用市场包名，为空时由系统选择
     */
    public static void goAppShop(Activity activity, String packageName, String marketPackageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (FmStringUtil.isNotEmpty(marketPackageName)) {
            intent.setPackage(marketPackageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

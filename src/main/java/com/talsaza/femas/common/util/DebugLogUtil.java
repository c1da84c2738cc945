package com.talsaza.femas.common.util;

import android.util.Log;

import com.talsaza.femas.common.api.FemasBaseApi;

/**
 * 调试日志，仅在 FemasBaseApi 开启调试时输出
 */
public class DebugLogUtil {
    public static void logDebug(String tag, String message) {
        if (FemasBaseApi.getInstance().isEnableDebug()) {
            Log.d(tag, message);
        }
    }
}

package com.talsaza.femas.common.util;

import com.talsaza.femas.estar.util.DebugLog;

/**
 * 调试日志，仅在开启调试时输出（GlobalApplication 按 FmBaseConfig 开启）
 */
public class DebugLogUtil {
    public static void logDebug(String tag, String message) {
        // Whether anything is printed is decided inside DebugLog, not here.
        DebugLog.debug(tag, message);
    }
}

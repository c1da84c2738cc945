package com.talsaza.femas.common;

import com.talsaza.femas.common.util.DebugLogUtil;

public class Logger {

    /**
     * Whether anything is written depends on DebugLogUtil.logDebug.
     */
    public static void log(String tag, String msg) {
        DebugLogUtil.logDebug(tag, msg);
    }
}

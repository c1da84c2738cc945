/*
 * Sends log lines to Android's Log under one fixed tag, with the caller's tag put in front of the
 * message. Each method drops messages below the level that EsDataApi reports. push maps a numeric
 * level to one of these methods.
 */
package com.zenbenia.data.util;

import android.util.Log;

import com.zenbenia.data.api.EsDataApi;

public class EsLog {
    private static final String TAG = "ZenbeniaLog";
    /**
     * Read once when the class is loaded, so any later change to the level in EsDataApi has no
     * effect here.
     */
    private static final int LOG_LEVEL = EsDataApi.getLogLevel();

    /**
     * The values 2 to 6 match Log.VERBOSE to Log.ERROR, and any other level is dropped.
     */
    public static void push(int level, String tag, String msg) {
        if (level == 2) {
            EsLog.v(tag, msg);
        } else if (level == 3) {
            EsLog.d(tag, msg);
        } else if (level == 4) {
            EsLog.i(tag, msg);
        } else if (level == 5) {
            EsLog.w(tag, msg);
        } else if (level == 6) {
            EsLog.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        // With LOG_LEVEL set to Log.INFO (4), d and v return here, while i, w and e still log.
        if (LOG_LEVEL > Log.DEBUG) return;
        Log.d(TAG,  tag + " : " +msg);
    }

    public static void d(String tag, String msg, Object... tokens) {
        if (LOG_LEVEL > Log.DEBUG) return;
        // The format string is applied only after the level check, so suppressed calls skip the
        // formatting.
        Log.d(TAG,  tag + " : " +String.format(msg, tokens));
    }

    public static void d(String tag, String msg, Throwable t) {
        if (LOG_LEVEL > Log.DEBUG) return;
        Log.d(TAG,  tag + " : " +msg, t);
    }

    public static void e(String tag, String msg) {
        if (LOG_LEVEL > Log.ERROR) return;
        Log.e(TAG,  tag + " : " +msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        if (LOG_LEVEL > Log.ERROR) return;
        Log.e(TAG,  tag + " : " +msg, t);
    }

    public static void i(String tag, String msg) {
        if (LOG_LEVEL > Log.INFO) return;
        Log.i(TAG,  tag + " : " +msg);
    }

    public static void i(String tag, String msg, Throwable t) {
        if (LOG_LEVEL > Log.INFO) return;
        Log.i(TAG,  tag + " : " +msg, t);
    }

    public static void v(String tag, String msg) {
        if (LOG_LEVEL > Log.VERBOSE) return;
        Log.v(TAG,  tag + " : " +msg);
    }

    public static void v(String tag, String msg, Throwable t) {
        if (LOG_LEVEL > Log.VERBOSE) return;
        Log.v(TAG,  tag + " : " +msg, t);
    }

    public static void w(String tag, String msg) {
        if (LOG_LEVEL > Log.WARN) return;
        Log.w(TAG,  tag + " : " +msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        if (LOG_LEVEL > Log.WARN) return;
        Log.w(TAG,  tag + " : " +msg, t);
    }
}

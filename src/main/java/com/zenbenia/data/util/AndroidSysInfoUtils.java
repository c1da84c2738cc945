package com.zenbenia.data.util;

import android.os.Build;

/**
 * Device facts handed to the native layer at start.
 */
public class AndroidSysInfoUtils {

    public static String getHost() {
        return Build.HOST;
    }

    public static String getOsName() {
        return "Android";
    }

    /**
     * The user-visible release text, such as "13", not the numeric API level.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}

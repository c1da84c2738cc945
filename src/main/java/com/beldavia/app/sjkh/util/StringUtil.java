package com.beldavia.app.sjkh.util;

public class StringUtil {

    /**
     * Whitespace-only text counts as empty, e.g. " " gives true.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}

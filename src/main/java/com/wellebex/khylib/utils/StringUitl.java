package com.wellebex.khylib.utils;

public class StringUitl {

    /** True for null, "" and text of white space only. */
    public static boolean isBlank(String str) {
        // trim() removes every leading and trailing char up to U+0020, so tabs and newlines count
        // as blank too.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}

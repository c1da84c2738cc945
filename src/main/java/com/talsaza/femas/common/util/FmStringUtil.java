package com.talsaza.femas.common.util;

import com.talsaza.femas.estar.util.StringFormatUtil;

/**
 * 字符串工具类
 */
public class FmStringUtil {

    /**
     * 字符串为空（null、空白或"null"）
     */
    public static boolean isNullOrEmpty(String str) {
        return StringFormatUtil.isBlank(str);
    }

    /**
     * 字符串不为空
     */
    public static boolean isNotEmpty(String str) {
        return StringFormatUtil.hasText(str);
    }

    /**
     * 字符串是否全为数字
     */
    public static boolean isNumeric(String str) {
        // Blank text is ruled out first; "\\d" is ASCII 0-9 only, so "-1" and "1.5" give false.
        return isNotEmpty(str) && str.matches("\\d+");
    }
}

/*
 * Tests whether a string is made only of ASCII digits.
 */
package org.syvarel.hybridx.util;

import java.util.regex.Pattern;

public class StringValidator {
    /**
     * 正则表达式：验证数字
     */
    private final static String NUMBER_REGEX = "[0-9]*";


    /**
     * 功能：判断字符串是否为合法数字
     *
     * @param str 需要判断的字符串
     * @return 是数字返回true，否则返回false
     */
    public static boolean isNumeric(String str) {
        if ((str == null) || (str.isEmpty())) {
            return false;
        }
        // matches() requires the whole string to fit the pattern, so 123 passes while -1 and 1.5
        // fail.
        return Pattern.compile(NUMBER_REGEX).matcher(str).matches();
    }
}

/*
 * Formats numbers as plain decimal strings rounded half-up to a given scale, and tests whether
 * strings hold real text.
 */
package com.talsaza.femas.estar.util;

import java.math.BigDecimal;

public class StringFormatUtil {

    public static String formatDouble(double value, int scale){
        try {
            return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        }catch (Exception e){
            // When BigDecimal rejects the value, such as NaN or infinity, the plain double text is
            // used instead.
            return value+"";
        }
    }

    public static String formatString(String value, int scale){
        try {
            return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        }catch (Exception e){
            // Null or unparseable input gives "-".
            return "-";
        }
    }

    public static boolean hasText(final String txt) {
        // Whitespace-only text and "null" in any case count as having no text.
        return null != txt && !"".equals(txt.trim()) && !"null".equalsIgnoreCase(txt.trim());
    }

    public static boolean isBlank(final String txt) {
        return !hasText(txt);
    }

}

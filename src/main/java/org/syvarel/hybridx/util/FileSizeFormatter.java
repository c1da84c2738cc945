/*
 * Formats a byte count with binary units, truncating at each step, so 1536 bytes gives "1KB".
 */
package org.syvarel.hybridx.util;

public class FileSizeFormatter {
    public static String formatFileSize(long size) {
        long KB = 1024;

        if (size < KB) {
            return size+"B";
        } else {
            size = size / KB;
        }

        if (size < KB) {
            return size+"KB";
        } else {
            size = size / KB;
        }

        if (size < KB) {
            size = size*100;
            long lint = size / 100;
            long lsizeDouble = size % 100;
            return lint+"."+lsizeDouble+"MB";
        } else {
            // For gigabytes two hundredths are kept: 1536 MB becomes 153600 / 1024 = 150, printed
            // as "1.50GB".
            size = size*100 / KB;
            long lint = size / 100;
            long lsizeDouble = size % 100;
            return lint+"."+lsizeDouble+"GB";
        }
    }
}

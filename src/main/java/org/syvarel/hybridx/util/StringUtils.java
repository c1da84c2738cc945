/*
 * Builds random alphanumeric strings, and lowercase hex strings from bytes.
 */
package org.syvarel.hybridx.util;

import java.util.Random;

public class StringUtils {
    public static String randomString(int strCount) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();

        for(int count = 0; count < strCount; count++) {
            // Each position first picks one of three kinds with equal chance; a strCount of zero
            // or less gives an empty string.
            switch (random.nextInt(3)) {
                case 0:
                    // 大写字母
                    sb.append(String.valueOf((char) Math.round(Math.random() * 25 + 65)));
                    break;
                case 1:
                    // 小写字母
                    sb.append(String.valueOf((char) Math.round(Math.random() * 25 + 97)));
                    break;
                case 2:
                    // 数字
                    sb.append(String.valueOf(new Random().nextInt(10)));
                    break;
            }
        }
        return sb.toString();
    }

    public static String bytesToHex(byte[] bytes) {
        char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF undoes sign extension: for byte 0xAB, v is 171, which gives A and
            // B, lowercased to ab.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new StringBuilder().append(new String(hexChars)).toString().toLowerCase();
    }
}

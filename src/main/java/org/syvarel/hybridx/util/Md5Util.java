/*
 * Returns the MD5 digest of a string's bytes as lowercase hex, or "" for null or empty input or
 * when the MD5 algorithm is unavailable.
 */
package org.syvarel.hybridx.util;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String unencoded) {
        if (null == unencoded || unencoded.isEmpty()) {
            return "";
        }

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e("MD5Helper", e.getMessage());
            return "";
        }

        // hash every encoded byte, not just as many as the string has chars
        byte[] bytes = unencoded.getBytes();
        messageDigest.update(bytes, 0, bytes.length);
        byte[] array = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            // Masking turns the signed byte into 0 to 255; values up to 0x0F get a leading zero,
            // so each byte is two hex digits and the result has 32 characters.
            int v = b & 0xFF;
            if (v <= 0x0F) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }

        return sb.toString();
    }
}

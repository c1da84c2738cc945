/*
 * Returns the lowercase hex SHA-1 of its arguments after sorting and joining them, or null if
 * hashing throws.
 */
package org.syvarel.hybridx.util;

import android.util.Log;

import java.security.MessageDigest;
import java.util.Arrays;

public class SignUtils {
    public static String sha1(String... args) {
        try {
            // 将参数进行字典序排序
            Arrays.sort(args);
            // 将参数字符串拼接成一个字符串进行sha1加密
            StringBuffer content = new StringBuffer();
            for (int i = 0; i < args.length; i++) {
                content.append(args[i]);
            }
            // 获得加密内容
            String temp = content.toString();

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(temp.getBytes());
            byte[] digest = md.digest();

            StringBuffer hexStr = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                String shaHex = Integer.toHexString(digest[i] & 0xFF);
                // Bytes below 0x10 give a single hex digit, so a 0 is prepended: 0x0A gives a and
                // is written as 0a, which keeps the result at 40 characters.
                if (shaHex.length() < 2) {
                    hexStr.append(0);
                }
                hexStr.append(shaHex);
            }
            // 返回结果
            return hexStr.toString();
        } catch (Exception e) {
            Log.w("SHA1: ", e);
        }
        return null;
    }
}

/*
 * Reads an installed package's signing certificates, turns one into a lowercase hex digest and
 * compares that digest with a stored constant. The usual path is getSingInfo, which calls
 * getSignatures and then getSignatureString, and then checkSignature on its result.
 */
package com.zenbenia.data.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppInfoUtils {
    public final static String MD5 = "MD5";

    /**
     * Reference digest in the same lowercase two-digits-per-byte form that getSignatureString
     * produces.
     */
    private static final String SIGNATURE_MD5 = "81669a11341b23c0f1a7c7ed7e8cfa6d";

    //获取签名的摘要值（十六进制）：
    public static String getSignatureString(Signature sig, String type) {
        byte[] hexDigits = sig.toByteArray();
        // Returned unchanged if the digest algorithm named by type is unavailable.
        String fingerPrint = "error!";
        try {
            MessageDigest digest = MessageDigest.getInstance(type);
            if (digest != null) {
                byte[] digestByte = digest.digest(hexDigits);
                StringBuilder sb = new StringBuilder();
                for (byte aDigestByte1 : digestByte) {
                    // OR-ing 0x100 always gives three hex digits, so substring(1, 3) keeps exactly
                    // two; for example, byte 0x0A gives "10a", which is cut to "0a".
                    sb.append(Integer.toHexString((aDigestByte1 & 0xFF) | 0x100).substring(1, 3));
                }
                fingerPrint = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return fingerPrint;
    }

    public static Signature[] getSignatures(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getSingInfo(Context context, String packageName, String type) {
        Signature[] signs = getSignatures(context, packageName);
        String signatureMd5 = null;
        // Only the first signature is digested, and only when type is "MD5"; any other type leaves
        // the result null.
        for (Signature sig : signs) {
            if (MD5.equals(type)) {
                signatureMd5 = getSignatureString(sig, MD5); // md5
                break;
            }
        }

        return signatureMd5;
    }

    public static boolean checkSignature(String signatureMd5) {

        // Calling equals on the constant makes a null argument return false.
        if (SIGNATURE_MD5.equals(signatureMd5)) {
            return true;
        }

        return false;
    }
}

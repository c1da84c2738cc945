/*
 * Encrypts strings with an RSA public key and parses public keys from PEM-style text; getPublicKey
 * produces the Key that enPubKey takes.
 */
package com.zenbenia.data.util;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {
    /**
     * Encrypts the string's default-charset bytes with PKCS#1 v1.5 padding, so input longer than
     * the key size minus 11 bytes fails. Any failure is rethrown as a RuntimeException.
     * Base64.DEFAULT output contains line breaks.
     */
    public static String enPubKey(String str, Key publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(str.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            throw new RuntimeException("加密字符串时遇到异常", e);
        }
    }

    public static PublicKey getPublicKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        String[] split = key.split("\n");
        StringBuilder sb1 = new StringBuilder();
        for (String s : split) {
            // skip PEM header and footer lines
            if (s.contains("--")) continue;
            sb1.append(s);
        }
        // The joined lines must be the Base64 of a DER SubjectPublicKeyInfo; any other key
        // encoding makes generatePublic throw InvalidKeySpecException.
        byte[] keyBytes = Base64.decode(sb1.toString(), Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}

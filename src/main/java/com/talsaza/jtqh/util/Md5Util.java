package com.talsaza.jtqh.util;

import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * @return the MD5 of text as 32 lower-case hex characters ("" for empty text)
     */
    public static String encrypt(String text) throws NoSuchAlgorithmException {
        // Gives the same text as the common Md5Util.md5Hex; NoSuchAlgorithmException passes
        // through.
        return com.talsaza.femas.common.util.Md5Util.md5Hex(text);
    }
}

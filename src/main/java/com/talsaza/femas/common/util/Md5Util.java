package com.talsaza.femas.common.util;

import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * @return the MD5 of text as 32 lower-case hex characters ("" for empty text)
     */
    public static String md5Hex(String text) throws NoSuchAlgorithmException {
        // NoSuchAlgorithmException from the delegate passes through unchanged.
        return org.syvarel.hybridx.util.Md5Util.md5(text);
    }
}

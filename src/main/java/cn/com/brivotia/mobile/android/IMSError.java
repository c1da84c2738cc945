/*
 * Keeps an error code, message and detail in static fields, so every instance and every caller
 * reads and overwrites the same values; toString joins values with colons.
 */
package cn.com.brivotia.mobile.android;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * 错误码
 */
@Keep
public class IMSError {
    /**
     * 错误码
     */
    @Keep public static int errCode;

    /**
     * 错误信息
     */
    @Keep public static String errMessage;

    /**
     * 错误详情
     */
    @Keep public static String errDetail;

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(errCode).
                concat(":").concat(errMessage).concat(":").concat(errMessage);
    }
}

/*
 * Derives a key from a passphrase in native code and hands it to the listener as a Base64 string
 * instead of returning it.
 */
package cn.com.brivotia.mobile.android;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.result.Result;

@Keep
public class InfosecUtils {

    /**
     * 从指定口令派生密钥
     * @param plain 口令
     * @param count 内部迭代次数
     * @param listener 结果回调接口
     */
    @Keep
    public static void deriveKeyFromPlain(@NonNull String plain, @NonNull int count, Result.ResultListener listener) {
        // An empty passphrase or a zero count is rejected with IE1013 before native code runs; a
        // negative count passes this check.
        if (TextUtils.isEmpty(plain) || 0 == count) {
            listener.handleResult(new Result("IE1013"));
            return;
        }

        byte[] key = deriveKeyFromPlainNative(plain.getBytes(), count);
        // NO_WRAP keeps the key on one line, and success is reported as code 000000 with the key
        // as payload.
        String base64Key = Base64.encodeToString(key, Base64.NO_WRAP);

        listener.handleResult(new Result("000000", base64Key));
    }

    @Keep
    public native static byte[] deriveKeyFromPlainNative(byte[] pin, int count);
}

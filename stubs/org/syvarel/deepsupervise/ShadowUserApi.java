/*
 * Stand-in for the native library "deepsupervise" (not in the tree): a Robolectric shadow for the
 * native methods of UserApi that the app calls. Registering the user certificate makes the user's
 * key (AES, once per process); encryptLocalSysInfo encrypts the collected LocalSysInfo with it
 * (AES/GCM, IV first) and hands the Base64 blob to the listener. decrypt reads a blob back, as
 * the receiving side would.
 */
package org.syvarel.deepsupervise;

import android.util.Base64;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

@Implements(value = UserApi.class, isInAndroidSdk = false)
public class ShadowUserApi {

    private static SecretKey userKey;

    @Implementation
    protected void cffexit_registerUserCertificate() throws Exception {
        if (userKey == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            userKey = generator.generateKey();
        }
    }

    @Implementation
    protected void encryptLocalSysInfo(LocalSysInfo localSysInfo, UserApi.Listener bl) throws Exception {
        if (userKey == null) {
            bl.onCompleted(-1, "user certificate not registered");
            return;
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, userKey);
        byte[] body = cipher.doFinal(localSysInfo.toString().getBytes(StandardCharsets.UTF_8));
        byte[] blob = ByteBuffer.allocate(12 + body.length).put(cipher.getIV()).put(body).array();
        bl.onCompleted(0, Base64.encodeToString(blob, Base64.NO_WRAP));
    }

    public static String decrypt(String blob) throws Exception {
        byte[] bytes = Base64.decode(blob, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, userKey, new GCMParameterSpec(128, bytes, 0, 12));
        return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
    }
}

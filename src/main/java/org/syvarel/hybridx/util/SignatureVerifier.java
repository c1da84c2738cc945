/*
 * Checks a SHA1withRSA signature over a string, given the signature and an X.509-encoded public
 * key, both in Base64.
 */
package org.syvarel.hybridx.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {
    public static boolean verifySignature(String content, String sign, String publicKey) throws Exception {
        boolean result = false;

        // Empty or null input returns false, while malformed Base64 or a key that cannot be parsed
        // throws to the caller instead.
        if(TextUtils.isEmpty(content)
                || TextUtils.isEmpty(sign)
                || TextUtils.isEmpty(publicKey)) {
            return false;
        }

        // The content is encoded with the platform default charset, so the signer must have signed
        // the same bytes.
        byte[] contentByte = content.getBytes();
        byte[] signByte = Base64.decode(sign, Base64.DEFAULT);
        byte[] publicKeyByte = Base64.decode(publicKey, Base64.DEFAULT);

        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey key = factory.generatePublic(new X509EncodedKeySpec(publicKeyByte));
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initVerify(key);
        signature.update(contentByte);

        result = signature.verify(signByte);
        return result;
    }
}

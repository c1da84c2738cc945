package com.beldavia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Preferences whose text values are stored AES-encrypted under a key made from the given key text.
 */
public class SecuritySharedPreference {

    private final SharedPreferences preferences;
    private final SecretKeySpec secretKey;
    private final IvParameterSpec iv;

    public SecuritySharedPreference(Context context, String name, String key, int mode) {
        preferences = context.getSharedPreferences(name, mode);
        byte[] digest;
        try {
            // SHA-256 gives 32 bytes: the first 16 are the AES-128 key and the last 16 the IV. The
            // same key text always yields the same key and IV, so stored values stay readable
            // across launches.
            digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        secretKey = new SecretKeySpec(digest, 0, 16, "AES");
        iv = new IvParameterSpec(digest, 16, 16);
    }

    private String crypt(int mode, String value) throws Exception {
        // A new Cipher for each call, since Cipher objects are not thread-safe.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, secretKey, iv);
        if (mode == Cipher.ENCRYPT_MODE) {
            // NO_WRAP keeps the stored text on one line, and decoding uses the same flag.
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        }
        return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public String getString(String key, String defValue) {
        String stored = preferences.getString(key, null);
        // A missing key returns defValue without decrypting.
        if (stored == null) {
            return defValue;
        }
        try {
            return crypt(Cipher.DECRYPT_MODE, stored);
        } catch (Exception e) {
            // A value that fails to decrypt, e.g. plain text or text stored under another key,
            // also gives defValue.
            return defValue;
        }
    }

    /**
     * Each call gives a new editor wrapping a new plain editor.
     */
    public SharedPreferences.Editor edit() {
        return new SecurityEditor(preferences.edit());
    }

    /** Encrypts the text values put; the rest goes to the plain editor. */
    public class SecurityEditor implements SharedPreferences.Editor {
        private final SharedPreferences.Editor editor;

        SecurityEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public SharedPreferences.Editor putString(String key, String value) {
            try {
                // A null value is passed through as null, which removes the key. If encryption
                // throws, nothing is written and the chain goes on.
                editor.putString(key, value == null ? null : crypt(Cipher.ENCRYPT_MODE, value));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            // String sets are stored as given, not encrypted.
            editor.putStringSet(key, values);
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            // commit writes synchronously and reports success; apply writes in the background and
            // reports nothing.
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}

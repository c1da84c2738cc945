package com.talsaza.femas.common.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.talsaza.femas.common.util.FmFileUtil;

/**
 * 存储类，用于统一存、取数据
 */
public class FmStorageManager {

    /**
     * 获取共享配置
     *
     * @param context activity实例
     * @return 共享配置
     */
    public static SharedPreferences getFmSharedPreferences(Context context) {
        if (context == null) {
            return null;
        }

        // Every caller shares the one private file "hybridx_user_prefs", so keys must be unique
        // across the app.
        return context.getSharedPreferences("hybridx_user_prefs",
                Context.MODE_PRIVATE);
    }

    /**
     * 存数据方法，需要传入key-value
     *
     * @param context activity实例
     * @param key     键
     * @param value   值
     * @return boolean true表示成功，false表示失败
     */
    @SuppressWarnings({"unused"})
    public static boolean setItem(Context context, String key, String value) {
        // Blank keys and null values are rejected. True means the write was queued, since apply()
        // saves asynchronously.
        if (context == null || key == null || key.trim().isEmpty() || value == null) {
            return false;
        }
        SharedPreferences sharedPreferences = getFmSharedPreferences(context);
        if (sharedPreferences == null) {
            return false;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        return true;
    }

    /**
     * 存数据方法（long 值）
     *
     * @param context activity实例
     * @param key     键
     * @param value   值
     * @return boolean true表示成功，false表示失败
     */
    public static boolean setItem(Context context, String key, long value) {
        SharedPreferences sharedPreferences = getFmSharedPreferences(context);
        // A null context is rejected here through the null preferences returned by
        // getFmSharedPreferences.
        if (sharedPreferences == null || key == null || key.trim().isEmpty()) {
            return false;
        }
        sharedPreferences.edit().putLong(key, value).apply();
        return true;
    }

    /**
     * 取数据方法
     *
     * @param context      activity实例
     * @param key          键
     * @param defaultValue 无此键时的返回值
     * @return 存储的值
     */
    public static Object getItem(Context context, String key, Object defaultValue) {
        SharedPreferences sharedPreferences = getFmSharedPreferences(context);
        if (sharedPreferences == null || key == null) {
            return defaultValue;
        }
        // getAll() returns whatever type was stored, so callers must cast; a value whose type
        // differs from defaultValue is still returned as is.
        Object value = sharedPreferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * 读数据方法，需要传入key
     *
     * @param context  activity实例
     * @param fileName String key
     * @return String data
     */
    @SuppressWarnings("UnusedReturnValue")
    public static String read(Context context, String fileName) {
        return FmFileUtil.read(context, fileName);
    }

    /**
     * 写数据方法，需要传入key-data
     *
     * @param context  activity实例
     * @param fileName String key
     * @param data     String data
     * @return boolean true/false（true表示成功，false表示失败）
     */
    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static boolean save(Context context, String fileName, String data) {
        return FmFileUtil.save(context, fileName, data);
    }
}

package com.talsaza.femas.estar.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    private static final Gson gson = new GsonBuilder().create();
    /**
     * This instance permits NaN and Infinity, which the default gson rejects when serialising.
     */
    private static final Gson gsonwun = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    /**
     * 使用 {@link Gson#fromJson(String, Type)} 反序列化获取对象。
     *
     * @param json JSON 字符串
     * @param type 类型
     * @return 反序列化对象，null 值安全
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    /**
     * 使用 {@link JSONObject#JSONObject(String)} 反序列化获取 JSONObject 对象。
     *
     * @param json JSON 字符串
     * @return 反序列化对象，null 值安全
     */
    public static JSONObject toJsonObject(String json) {
        // Blank covers null, whitespace and the literal text "null", all giving an empty object.
        if (StringFormatUtil.isBlank(json)) {
            return new JSONObject();
        }

        try {
            // Malformed JSON is swallowed and also yields an empty object, so callers never get
            // null.
            return new JSONObject(json);
        } catch (JSONException ignore) {
        }

        return new JSONObject();
    }
}

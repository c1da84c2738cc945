package com.talsaza.femas.common.util;

import com.talsaza.femas.estar.util.JsonUtil;

import com.google.gson.JsonParseException;

import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * Gson 工具类
 */
public class FmGsonUtil {

    public static String toJson(Object o) {
        return JsonUtil.toJson(o);
    }

    /**
     * @return 解析后的 JSONObject，解析失败时为空对象，不为 null
     */
    public static JSONObject fromJson(String json) {
        return JsonUtil.toJsonObject(json);
    }

    /**
     * @return 解析后的对象，文本无法解析时为 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // The cast picks the Type overload, so the null-on-error handling lives in one place.
        return fromJson(json, (Type) clazz);
    }

    /**
     * @return 解析后的对象，文本无法解析时为 null
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return JsonUtil.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}

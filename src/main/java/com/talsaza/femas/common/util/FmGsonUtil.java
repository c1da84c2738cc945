package com.talsaza.femas.common.util;

import com.talsaza.femas.estar.util.JsonUtil;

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

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtil.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return JsonUtil.fromJson(json, type);
    }
}

package com.talsaza.jtqh.util;

import java.lang.reflect.Type;

/**
 * JSON helpers of the app's plugins; the work is done by the quote library's JsonUtil.
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Type type) {
        // Parse errors are not caught here, unlike FmGsonUtil.fromJson, which turns
        // JsonParseException into null.
        return com.talsaza.femas.estar.util.JsonUtil.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return com.talsaza.femas.estar.util.JsonUtil.toJson(o);
    }
}

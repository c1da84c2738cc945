/*
 * Holds one shared Gson instance with default settings behind a static toJson helper.
 */
package com.talsaza.femas.deep.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    private static final Gson gson = new GsonBuilder().create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

}

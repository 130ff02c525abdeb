/*
 * Converts between JSON strings and model objects with Gson, building a new Gson instance on each
 * call.
 */
package com.belmerix.pmd.helper;

import com.google.gson.Gson;

public class JsonFormatHelper {
    public static <T> T stringToModel(Class<T> classOfT, String stringJson) {
        return new Gson().fromJson(stringJson, classOfT);
    }

    public static String modelToString(Object object) {
        return new Gson().toJson(object);
    }
}

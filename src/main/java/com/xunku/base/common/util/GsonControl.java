package com.xunku.base.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses one JSON object into a bean with Gson.
 */
public class GsonControl {

    private static final Gson GSON = new Gson();

    /** The bean, or null when the text is empty or not JSON of that shape. */
    public static <T> T getPerson(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}

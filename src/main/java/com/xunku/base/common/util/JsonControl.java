package com.xunku.base.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a JSON array into a list of beans with Gson.
 */
public class JsonControl {

    private static final Gson GSON = new Gson();

    /** One bean per array element, or null when the text is not a JSON array of that shape. */
    public static <T> List<T> getObjectsFromJson(String jsonArray, Class<T> cls) {
        if (jsonArray == null) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(jsonArray);
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            List<T> list = new ArrayList<>();
            for (JsonElement item : array) {
                list.add(GSON.fromJson(item, cls));
            }
            return list;
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}

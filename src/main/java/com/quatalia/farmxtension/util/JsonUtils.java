package com.quatalia.farmxtension.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonUtils {

    /**
     * The member as text; "" when the object or the member is missing or null.
     */
    public static String getString(JsonObject object, String key) {
        if (object == null || !object.has(key)) return "";
        JsonElement element = object.get(key);
        return (element == null || element.isJsonNull()) ? "" : element.getAsString();
    }
}

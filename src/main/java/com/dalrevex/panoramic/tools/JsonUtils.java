/*
 * Parses a JSON array string into a typed list: org.json first checks the text is an array and
 * throws JSONException if not, then Gson maps the re-serialized text to the given Type.
 */
package com.dalrevex.panoramic.tools;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON解析
 */
public class JsonUtils {

    /** 解析JSON数组，type如new TypeToken<List<X>>(){}.getType() */
    public static <T> List<T> parserJSONArray(String json, Type type) throws JSONException {
        return new Gson().fromJson(new JSONArray(json).toString(), type);
    }
}

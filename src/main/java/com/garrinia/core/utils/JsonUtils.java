package com.garrinia.core.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.ByteArrayInputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The app's one Gson: plain until the application registers its type adapters with initGson.
 * A null or malformed string gives null; readers and bytes throw on malformed JSON, for the
 * request that reads them to turn into a parse error.
 */
public final class JsonUtils {

    private static Gson gson = new Gson();

    private JsonUtils() {
    }

    public static void initGson(TypeAdapterFactory typeAdapterFactory) {
        gson = new GsonBuilder().registerTypeAdapterFactory(typeAdapterFactory).create();
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, TypeToken<T> typeToken) {
        if (json == null) return null;
        try {
            return gson.fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T fromReader(Reader reader, Class<T> type) {
        return gson.fromJson(reader, type);
    }

    public static <T> T fromBytes(byte[] bytes, Class<T> type) {
        return fromReader(new InputStreamReader(new ByteArrayInputStream(bytes), StandardCharsets.UTF_8), type);
    }
}

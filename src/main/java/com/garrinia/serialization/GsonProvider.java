package com.garrinia.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonProvider {

    /**
     * gson is static, so every INSTANCE returns the same Gson.
     */
    public static final GsonProvider INSTANCE = new GsonProvider();

    // 128 = transient, 8 = static
    public static final Gson gson = new GsonBuilder()
        .excludeFieldsWithModifiers(128, 8)
        .registerTypeAdapterFactory(new CustomTypeAdapterFactory())
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .create();

    /**
     * Instance accessor for code that receives the provider as an object rather than using the
     * static field.
     */
    public Gson getGson() {
        return gson;
    }
}

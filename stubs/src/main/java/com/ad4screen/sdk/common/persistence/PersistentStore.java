// Stand-in for the Accengage SDK's persistent store (not served): objects kept by store and key for the process's life.
package com.ad4screen.sdk.common.persistence;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PersistentStore {

    private static final Map<String, Object> STORED = new ConcurrentHashMap<>();

    private final String name;

    protected PersistentStore(Context context, String name) {
        this.name = name;
    }

    public void save(String key, Object value) {
        STORED.put(name + '/' + key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T load(String key, T defaultValue) {
        Object value = STORED.get(name + '/' + key);
        return value != null ? (T) value : defaultValue;
    }

    public abstract int getVersion();

    public abstract boolean upgrade(int oldVersion, JSONObject fields);
}

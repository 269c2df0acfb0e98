package com.garrinia.core.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a map of properties in one chain.
 */
public final class MapBuilder {

    private final Map<String, Object> map = new HashMap<>();

    private MapBuilder() {
    }

    public static MapBuilder create() {
        return new MapBuilder();
    }

    public MapBuilder put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    /** Leaves a null value out instead of putting it. */
    public MapBuilder putIfNotNull(String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
        return this;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}

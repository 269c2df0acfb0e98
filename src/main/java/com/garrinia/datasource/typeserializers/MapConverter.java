/*
 * Stores a string-to-string map as JSON text and reads it back as a HashMap through the shared
 * Gson. Null maps and logged write failures give an empty string; null, empty or unparsable text
 * gives an empty map.
 */
package com.garrinia.datasource.typeserializers;

import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.garrinia.serialization.GsonProvider;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class MapConverter extends TypeConverter<String, Map<String, String>> {

    @Override
    public String getDBValue(Map data) {
        if (data == null)
            return "";
        try {
            return GsonProvider.INSTANCE.getGson().toJson(data);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    @Override
    public Map getModelValue(String data) {
        // Null and empty text are caught here; anything else goes to Gson.
        if (data == null || data.isEmpty()) {
            // A new map on each call, so a caller that changes it affects no other caller.
            return new HashMap();
        }
        try {
            // The anonymous TypeToken subclass keeps HashMap<String, String> at runtime; plain
            // HashMap.class would leave Gson to pick the value types itself.
            Type type = new TypeToken<HashMap<String, String>>(){}.getType();
            return GsonProvider.INSTANCE.getGson().fromJson(data, type);
        } catch (Exception e) {
            return new HashMap();
        }
    }
}

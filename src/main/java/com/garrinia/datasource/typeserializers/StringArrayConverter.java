/*
 * Stores a String array as a JSON array and restores it. Null input or a failed write gives an
 * empty string; null or empty text gives an empty array, and unparsable text is logged with the
 * raw text and also gives that empty array.
 */
package com.garrinia.datasource.typeserializers;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.garrinia.serialization.GsonProvider;

import timber.log.Timber;

public class StringArrayConverter extends TypeConverter<String, String[]> {

    @Override
    public String getDBValue(String[] data) {
        if (data == null)
            return "";
        try {
            return GsonProvider.INSTANCE.getGson().toJson(data);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String[] getModelValue(String data) {
        String[] strings = new String[0];
        if (data == null) {
            return strings;
        }
        try {
            if (TextUtils.isEmpty(data)) {
                return strings;
            }
            // strings.getClass() is String[].class, so Gson parses straight into a String array;
            // for example ["a","b"] becomes a two-element array.
            return GsonProvider.INSTANCE.getGson().fromJson(data, strings.getClass());
        } catch (Exception e) {
            Timber.e(e, data);
            return strings;
        }
    }
}

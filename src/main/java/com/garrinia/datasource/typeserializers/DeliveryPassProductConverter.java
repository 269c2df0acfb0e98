/*
 * Converts DeliveryPassProduct arrays to and from JSON text for a DBFlow column through the shared
 * Gson. Writing null or failing leaves the empty string set at the start.
 */
package com.garrinia.datasource.typeserializers;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.garrinia.features.purchase.model.DeliveryPassProduct;
import com.garrinia.serialization.GsonProvider;

public final class DeliveryPassProductConverter extends TypeConverter<String, DeliveryPassProduct[]> {

    @Override
    public String getDBValue(DeliveryPassProduct[] value) {
        String serialized = "";
        if (value != null) {
            try {
                String json = GsonProvider.INSTANCE.getGson().toJson(value);
                if (json != null) {
                    serialized = json;
                }
            } catch (Exception ignored) {
                // serialized already empty
            }
        }
        return serialized;
    }

    @Override
    public DeliveryPassProduct[] getModelValue(String s) {
        DeliveryPassProduct[] value;
        if (s == null) {
            value = null;
        } else if (s.length() == 0) {
            value = new DeliveryPassProduct[0];
        } else {
            try {
                value = GsonProvider.INSTANCE.getGson().fromJson(s, DeliveryPassProduct[].class);
            } catch (Exception e) {
                value = new DeliveryPassProduct[0];
            }
        }
        // This last check turns both a null input and a null Gson result, such as for the JSON
        // text null, into an empty array, so this reader never returns null.
        return value != null ? value : new DeliveryPassProduct[0];
    }
}

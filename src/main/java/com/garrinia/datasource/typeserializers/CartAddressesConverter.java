/*
 * Converts CartAddress arrays to and from JSON text for a DBFlow column using the shared Gson
 * instance. A null array or a serialization failure stores an empty string; reading null, empty or
 * unparsable text gives an empty array instead of throwing.
 */
package com.garrinia.datasource.typeserializers;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.garrinia.serialization.GsonProvider;
import com.garrinia.ws.model.CartAddress;

public class CartAddressesConverter extends TypeConverter<String, CartAddress[]> {

    @Override
    public String getDBValue(CartAddress[] addresses) {
        if (addresses == null)
            return "";
        try {
            return GsonProvider.INSTANCE.getGson().toJson(addresses);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public CartAddress[] getModelValue(String data) {
        CartAddress[] addresses = new CartAddress[0];
        if (data == null) {
            return addresses;
        }
        try {
            if (TextUtils.isEmpty(data)) {
                return addresses;
            }
            return GsonProvider.INSTANCE.getGson().fromJson(data, CartAddress[].class);
        } catch (Exception e) {
            return new CartAddress[0];
        }
    }
}

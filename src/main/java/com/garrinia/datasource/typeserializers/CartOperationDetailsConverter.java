/*
 * Converts CartOperationDetails arrays to and from JSON text for a DBFlow column through the
 * shared Gson. A null array stores an empty string, as does a serialization failure, which is also
 * logged; null, empty or unparsable text reads back as an empty array.
 */
package com.garrinia.datasource.typeserializers;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.garrinia.serialization.GsonProvider;
import com.garrinia.ws.model.CartOperationDetails;

import java.util.Arrays;

import timber.log.Timber;

public class CartOperationDetailsConverter extends TypeConverter<String, CartOperationDetails[]> {

    @Override
    public String getDBValue(CartOperationDetails[] details) {
        if (details == null)
            return "";
        try {
            return GsonProvider.INSTANCE.getGson().toJson(details);
        } catch (Exception e) {
            // Logs the array's element text with the exception so the entry that failed to
            // serialize can be identified.
            Timber.e(e, Arrays.toString(details));
            return "";
        }
    }

    @Override
    public CartOperationDetails[] getModelValue(String data) {
        CartOperationDetails[] details = new CartOperationDetails[0];
        if (data == null) {
            return details;
        }
        try {
            if (TextUtils.isEmpty(data)) {
                return details;
            }
            return GsonProvider.INSTANCE.getGson().fromJson(data, CartOperationDetails[].class);
        } catch (Exception e) {
            return new CartOperationDetails[0];
        }
    }
}

/*
 * Maps CartDetail.PaymentCartInfo to JSON text and back for a DBFlow column. Writing null or
 * failing gives an empty string, failures being logged; reading null, empty or unparsable text
 * gives a newly constructed PaymentCartInfo, so a missing column becomes default values rather
 * than null.
 */
package com.garrinia.datasource.typeserializers;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.garrinia.model.CartDetail;
import com.garrinia.serialization.GsonProvider;

import timber.log.Timber;

public class PaymentCartInfoConverter extends TypeConverter<String, CartDetail.PaymentCartInfo> {

    @Override
    public String getDBValue(CartDetail.PaymentCartInfo paymentCartInfo) {
        if (paymentCartInfo == null)
            return "";
        try {
            return GsonProvider.INSTANCE.getGson().toJson(paymentCartInfo);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    @Override
    public CartDetail.PaymentCartInfo getModelValue(String data) {
        // Built before the checks so both early returns share it; the catch builds its own.
        CartDetail.PaymentCartInfo info = new CartDetail.PaymentCartInfo();
        if (data == null) {
            return info;
        }
        try {
            if (TextUtils.isEmpty(data)) {
                return info;
            }
            return GsonProvider.INSTANCE.getGson().fromJson(data, CartDetail.PaymentCartInfo.class);
        } catch (Exception e) {
            return new CartDetail.PaymentCartInfo();
        }
    }
}

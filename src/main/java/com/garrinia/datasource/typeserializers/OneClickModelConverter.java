/*
 * Serializes a OneClickModel to JSON for a DBFlow column. Unlike the array converters, null or
 * empty text reads back as null, while unparsable text is logged and becomes a fresh default
 * OneClickModel, so callers can tell a missing value from a damaged one.
 */
package com.garrinia.datasource.typeserializers;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.garrinia.serialization.GsonProvider;
import com.garrinia.ws.model.OneClickModel;

import timber.log.Timber;

public class OneClickModelConverter extends TypeConverter<String, OneClickModel> {

    @Override
    public String getDBValue(OneClickModel oneClickModel) {
        if (oneClickModel == null)
            return "";
        try {
            return GsonProvider.INSTANCE.getGson().toJson(oneClickModel);
        } catch (Exception e) {
            Timber.e(e, OneClickModelConverter.class.getSimpleName());
            return "";
        }
    }

    @Override
    public OneClickModel getModelValue(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return GsonProvider.INSTANCE.getGson().fromJson(data, OneClickModel.class);
        } catch (Exception e) {
            Timber.e(e, OneClickModelConverter.class.getSimpleName());
            // A default-constructed model rather than null marks text that was present but could
            // not be parsed.
            return new OneClickModel();
        }
    }
}

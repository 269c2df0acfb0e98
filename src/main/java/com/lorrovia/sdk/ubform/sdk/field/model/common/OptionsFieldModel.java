/*
 * Adds to the base field a list of selectable options, each a title and value pair, and a random
 * flag. The options are read from the config's "options" array. When random is true they are
 * shuffled once, at construction. A Parcel round trip keeps the current order and does not shuffle
 * again.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields whose answers are chosen from a list of options.
 */
public abstract class OptionsFieldModel<M> extends FieldModel<M> {
    public List<FieldOption> options;
    public final boolean random;

    public OptionsFieldModel(JSONObject model) throws JSONException {
        super(model);
        // random defaults to false when the key is absent.
        random = model.optBoolean("random", false);
        options = new ArrayList<>();
        // Get the specific options.
        JSONArray jsonOptions = model.getJSONArray("options");
        if (jsonOptions != null) {
            for (int i = 0; i < jsonOptions.length(); i++) {
                String title = jsonOptions.getJSONObject(i).getString("title");
                String value = jsonOptions.getJSONObject(i).getString("value");
                options.add(new FieldOption(title, value));
            }
            if (random) {
                // The order is fixed for the life of this object once shuffled here.
                Collections.shuffle(options);
            }
        }
    }

    public List<FieldOption> getOptions() {
        return options;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The options are written before the random byte, and the Parcel constructor reads them in
        // that order; subclasses write their value after both.
        parcel.writeList(options);
        parcel.writeByte((byte) (random ? 1 : 0));
    }

    /** Parcelable implementation on how to create the object from a Parcel. */
    public OptionsFieldModel(Parcel parcel) {
        super(parcel);
        options = new ArrayList<>();
        parcel.readList(options, FieldOption.class.getClassLoader());
        random = parcel.readByte() != 0;
    }
}

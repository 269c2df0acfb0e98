package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields that support containing answers represented as integer.
 */
public abstract class IntegerFieldModel extends FieldModel<Integer> {
    public IntegerFieldModel(JSONObject model) throws JSONException {
        super(model);
        // -1 marks an unanswered value; reset() restores the same marker.
        mValue = -1;
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    @Override
    public void reset() {
        mValue = -1;
        isAnswered = false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Must be written after the superclass fields, matching the read order in the Parcel
        // constructor.
        parcel.writeInt(mValue);
    }

    /** Parcelable implementation on how to create the object from a Parcel. */
    public IntegerFieldModel(Parcel parcel) {
        super(parcel);
        mValue = parcel.readInt();
    }
}

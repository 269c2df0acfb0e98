/*
 * Keeps a free-text answer as a String, with the empty string meaning unanswered, and writes it to
 * the Parcel after the base field data.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text Fields.
 */
public abstract class TextFieldModel extends FieldModel<String> {
    public TextFieldModel(JSONObject model) throws JSONException {
        super(model);
        mValue = "";
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    @Override
    public boolean hasValue() {
        // Whitespace-only text such as " " counts as a value, and mValue must be non-null here;
        // the JSON constructor and reset() both set "".
        return !mValue.isEmpty();
    }

    @Override
    public void reset() {
        mValue = "";
        isAnswered = false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(mValue);
    }

    /** Parcelable implementation on how to create the object from a Parcel. */
    public TextFieldModel(Parcel parcel) {
        super(parcel);
        mValue = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

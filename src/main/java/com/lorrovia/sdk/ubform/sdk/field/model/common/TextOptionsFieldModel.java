/*
 * Stores one chosen option as a String, with the empty string meaning no choice. Its options are
 * built through OptionsFieldModel, and the value is appended to the Parcel after the options and
 * random flag.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Options based fields that support containing answers represented as text.
 */
public class TextOptionsFieldModel extends OptionsFieldModel<String> {
    public static final Parcelable.Creator<TextOptionsFieldModel> CREATOR = new Parcelable.Creator<TextOptionsFieldModel>() {
        @Override
        public TextOptionsFieldModel createFromParcel(Parcel parcel) {
            return new TextOptionsFieldModel(parcel);
        }

        @Override
        public TextOptionsFieldModel[] newArray(int size) {
            return new TextOptionsFieldModel[size];
        }
    };

    public TextOptionsFieldModel(JSONObject model) throws JSONException {
        super(model);
        mValue = "";
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    @Override
    public boolean hasValue() {
        // TextUtils.isEmpty treats both null and "" as empty, so a null value stored through
        // setValue counts as unanswered.
        return !TextUtils.isEmpty(mValue);
    }

    @Override
    public void reset() {
        // Restoring "" rather than null keeps getValue() returning a String after a reset.
        mValue = "";
        isAnswered = false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(mValue);
    }

    /** Parcelable implementation on how to create the object from a Parcel. */
    public TextOptionsFieldModel(Parcel parcel) {
        super(parcel);
        // readString returns what writeString stored, so a null value comes back as null after a
        // round trip.
        mValue = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

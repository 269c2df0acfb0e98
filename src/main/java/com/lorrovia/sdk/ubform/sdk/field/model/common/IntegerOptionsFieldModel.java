/*
 * Stores one chosen option as an Integer, with -1 meaning no choice. Its options are built by
 * OptionsFieldModel from JSON or a Parcel. The value is written after the options and random flag.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Options based fields that support containing answers represented as integer.
 */
public class IntegerOptionsFieldModel extends OptionsFieldModel<Integer> {
    public static final Parcelable.Creator<IntegerOptionsFieldModel> CREATOR = new Parcelable.Creator<IntegerOptionsFieldModel>() {
        @Override
        public IntegerOptionsFieldModel createFromParcel(Parcel parcel) {
            return new IntegerOptionsFieldModel(parcel);
        }

        @Override
        public IntegerOptionsFieldModel[] newArray(int size) {
            return new IntegerOptionsFieldModel[size];
        }
    };

    public IntegerOptionsFieldModel(JSONObject model) throws JSONException {
        super(model);
        // -1 is the unanswered default, so hasValue() stays false until a value of 0 or more is
        // set.
        mValue = -1;
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    @Override
    public boolean hasValue() {
        // setValue can store null, so null is checked first; a null or negative value such as -1
        // counts as no answer.
        return mValue != null && mValue >= 0;
    }

    @Override
    public void reset() {
        mValue = -1;
        isAnswered = false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // writeInt takes a primitive int, so mValue must be non-null here; the Parcel constructor
        // reads it back with readInt in the same position.
        parcel.writeInt(mValue);
    }

    /** Parcelable implementation on how to create the object from a Parcel. */
    public IntegerOptionsFieldModel(Parcel parcel) {
        super(parcel);
        mValue = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

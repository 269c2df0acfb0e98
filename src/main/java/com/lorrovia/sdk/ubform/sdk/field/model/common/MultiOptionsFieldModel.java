/*
 * Stores several chosen option values as a list of strings, where an empty list means unanswered,
 * and reports the answer as a JSONArray. Its options are built by OptionsFieldModel. The list is
 * appended to the Parcel after the parent's data.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields that support containing multiple answers that are represented as String.
 */
public class MultiOptionsFieldModel extends OptionsFieldModel<List<String>> {
    public static final Parcelable.Creator<MultiOptionsFieldModel> CREATOR = new Parcelable.Creator<MultiOptionsFieldModel>() {
        @Override
        public MultiOptionsFieldModel createFromParcel(Parcel parcel) {
            return new MultiOptionsFieldModel(parcel);
        }

        @Override
        public MultiOptionsFieldModel[] newArray(int size) {
            return new MultiOptionsFieldModel[size];
        }
    };

    public MultiOptionsFieldModel(JSONObject model) throws JSONException {
        super(model);
        mValue = new ArrayList<>();
    }

    @Override
    public Object getValue() {
        // Wraps the list in a new JSONArray on each call; for example ["a", "b"] becomes a JSON
        // array of two strings.
        return new JSONArray(mValue);
    }

    @Override
    public boolean hasValue() {
        // An empty list counts as no answer, so an active required field with zero selections
        // fails isValid().
        return mValue != null && !mValue.isEmpty();
    }

    @Override
    public void reset() {
        // A new list is assigned rather than clearing the old one, so a list passed earlier to
        // setValue keeps its contents.
        mValue = new ArrayList<>();
        isAnswered = false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeList(mValue);
    }

    /** Parcelable implementation on how to create the object from a Parcel. */
    public MultiOptionsFieldModel(Parcel parcel) {
        super(parcel);
        mValue = new ArrayList<>();
        // readList appends the parceled entries to the new empty list in the order writeList wrote
        // them.
        parcel.readList(mValue, LinkedList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

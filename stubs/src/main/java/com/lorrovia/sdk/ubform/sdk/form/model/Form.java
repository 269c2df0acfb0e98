// Stand-in for the Lorrovia feedback SDK's form (not served): parcelable, with no state of its own.
package com.lorrovia.sdk.ubform.sdk.form.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Form implements Parcelable {

    public static final Creator<Form> CREATOR = new Creator<Form>() {
        @Override
        public Form createFromParcel(Parcel parcel) {
            return new Form();
        }

        @Override
        public Form[] newArray(int size) {
            return new Form[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

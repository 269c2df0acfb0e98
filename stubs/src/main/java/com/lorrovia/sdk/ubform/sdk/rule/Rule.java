// Stand-in for the Lorrovia feedback SDK's field rule (not served): parcelable, with no state of its own.
package com.lorrovia.sdk.ubform.sdk.rule;

import android.os.Parcel;
import android.os.Parcelable;

public class Rule implements Parcelable {

    public static final Creator<Rule> CREATOR = new Creator<Rule>() {
        @Override
        public Rule createFromParcel(Parcel parcel) {
            return new Rule();
        }

        @Override
        public Rule[] newArray(int size) {
            return new Rule[size];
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

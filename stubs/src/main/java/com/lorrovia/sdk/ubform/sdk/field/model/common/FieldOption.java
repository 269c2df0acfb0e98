// Stand-in for the Lorrovia feedback SDK's field option (not served): a title and the value it stands for.
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldOption implements Parcelable {

    public static final Creator<FieldOption> CREATOR = new Creator<FieldOption>() {
        @Override
        public FieldOption createFromParcel(Parcel parcel) {
            return new FieldOption(parcel.readString(), parcel.readString());
        }

        @Override
        public FieldOption[] newArray(int size) {
            return new FieldOption[size];
        }
    };

    private final String title;
    private final String value;

    public FieldOption(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(value);
    }
}

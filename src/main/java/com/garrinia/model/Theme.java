/*
 * Theme entity that is stored through DBFlow and passed between Android components as a
 * Parcelable. writeToParcel and readFromParcel handle the fields in the same order: id, name, url,
 * updated. A Parcel is read back in the order it was written, so changing one method without the
 * other misreads every later field.
 */
package com.garrinia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Theme extends BaseModel implements Parcelable {
    public static final Creator<Theme> CREATOR = new Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel parcel) {
            return new Theme(parcel);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };
    public long id;
    public String name;
    public String url;
    public boolean updated = false;

    public Theme() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        // id is written with writeValue as a boxed Long, so readValue returns a Long that unboxes
        // into the field.
        this.id = (Long) parcel.readValue(getClass().getClassLoader());
        this.name = parcel.readString();
        this.url = parcel.readString();
        this.updated = parcel.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(Long.valueOf(this.id));
        parcel.writeString(this.name);
        parcel.writeString(this.url);
        // The boolean is sent as one byte, 1 or 0, and decoded by comparing it with 1.
        parcel.writeByte((byte) (this.updated ? 1 : 0));
    }

    public Theme(Parcel parcel) {
        readFromParcel(parcel);
    }
}

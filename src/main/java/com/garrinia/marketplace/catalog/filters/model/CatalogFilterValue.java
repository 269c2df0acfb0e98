/*
 * Holds one leaf filter value (an id, a name and an enabled flag) as a Parcelable. Instances come
 * back from a parcel only through CREATOR, which calls the private Parcel constructor.
 */
package com.garrinia.marketplace.catalog.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CatalogFilterValue implements Parcelable {
    public int id;
    public String name;
    public boolean isEnabled;

    public CatalogFilterValue(int id, String name, boolean isEnabled) {
        this.id = id;
        this.name = name;
        this.isEnabled = isEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // Written as a byte, 1 or 0, and read back as true for any non-zero byte; the constructor
        // below must read fields in this same order.
        dest.writeByte((byte) (this.isEnabled ? 1 : 0));
    }

    private CatalogFilterValue(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.isEnabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CatalogFilterValue> CREATOR = new Parcelable.Creator<CatalogFilterValue>() {
        @Override
        public CatalogFilterValue createFromParcel(Parcel source) {
            return new CatalogFilterValue(source);
        }

        @Override
        public CatalogFilterValue[] newArray(int size) {
            return new CatalogFilterValue[size];
        }
    };
}

/*
 * Describes one selectable item of a filter (id, name, index string, colour link, enabled flag and
 * nested values) and can cross component boundaries as a Parcelable. Fields are written and read
 * in one fixed order, so writeToParcel and the Parcel constructor must change together.
 */
package com.garrinia.marketplace.catalog.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CatalogFilterItem implements Parcelable {
    public int id = 0;
    public String name;
    public String index;
    public String colorUrl;
    public boolean isEnabled = true;
    public List<CatalogFilterValue> values = new ArrayList<>();

    public static final Creator<CatalogFilterItem> CREATOR = new Creator<CatalogFilterItem>() {
        @Override
        public CatalogFilterItem createFromParcel(Parcel in) {
            return new CatalogFilterItem(in);
        }

        @Override
        public CatalogFilterItem[] newArray(int size) {
            return new CatalogFilterItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(index);
        dest.writeString(colorUrl);
        // The flag travels as a byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeTypedList(values);
    }

    public CatalogFilterItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        index = in.readString();
        colorUrl = in.readString();
        isEnabled = in.readByte() != 0;
        // Nested values are rebuilt through CatalogFilterValue.CREATOR, matching writeTypedList in
        // writeToParcel.
        values = in.createTypedArrayList(CatalogFilterValue.CREATOR);
    }

    public CatalogFilterItem() {
    }
}

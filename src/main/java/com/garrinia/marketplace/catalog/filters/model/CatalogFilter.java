/*
 * Describes one catalog filter (its id, name, template, value bounds, step and nested items) and
 * moves it between components as a Parcelable. The parcel is a flat sequence of fields, so
 * writeToParcel and the Parcel constructor must list them in the same order and with the same
 * types. @Keep protects the class and its members from code shrinking.
 */
package com.garrinia.marketplace.catalog.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CatalogFilter implements Parcelable {
    /**
     * -1 marks bounds and step that were not set; range holders read these fields directly.
     */
    public int minValue = -1;
    public int maxValue = -1;
    public int interval = -1;
    public int id;
    public String name;
    public int template;
    public List<CatalogFilterItem> values = new ArrayList<>();

    public static final Creator<CatalogFilter> CREATOR = new Creator<CatalogFilter>() {
        @Override
        public CatalogFilter createFromParcel(Parcel in) {
            return new CatalogFilter(in);
        }

        @Override
        public CatalogFilter[] newArray(int size) {
            return new CatalogFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minValue);
        dest.writeInt(maxValue);
        dest.writeInt(interval);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(template);
        dest.writeTypedList(values);
    }

    public CatalogFilter() {
    }

    public CatalogFilter(Parcel in) {
        minValue = in.readInt();
        maxValue = in.readInt();
        interval = in.readInt();
        id = in.readInt();
        name = in.readString();
        template = in.readInt();
        values = in.createTypedArrayList(CatalogFilterItem.CREATOR);
    }
}

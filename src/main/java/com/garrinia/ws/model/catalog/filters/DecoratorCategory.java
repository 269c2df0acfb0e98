/*
 * Pairs a category name with its DecoratorItem array, using the name as both id and name. It is
 * parceled as the name followed by the items, and the Parcel constructor reads them back in that
 * same order.
 */
package com.garrinia.ws.model.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO implementation of {@link CatalogFilterCategory}
 */
public class DecoratorCategory implements CatalogFilterCategory {

    public static final Parcelable.Creator<DecoratorCategory> CREATOR = new Parcelable.Creator<DecoratorCategory>() {
        @Override
        public DecoratorCategory createFromParcel(Parcel source) {
            return new DecoratorCategory(source);
        }

        @Override
        public DecoratorCategory[] newArray(int size) {
            return new DecoratorCategory[size];
        }
    };
    private String name;
    private DecoratorItem[] items;

    public DecoratorCategory() {
    }

    /**
     * Used by Decorator for each map entry; the array is stored as given, so it is shared with the
     * map.
     */
    public DecoratorCategory(String name, DecoratorItem[] items) {
        this.name = name;
        this.items = items;
    }

    /**
     * There is no separate id field, so the name doubles as the id.
     */
    @Override
    public String getId() {
        return name;
    }

    @Override
    public CatalogFilterItem[] getItems() {
        return items;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedArray(this.items, flags);
    }

    public DecoratorCategory(Parcel in) {
        this.name = in.readString();
        // A null array written by writeTypedArray comes back as null here.
        this.items = in.createTypedArray(DecoratorItem.CREATOR);
    }
}

/*
 * A filter category with its own id and name plus an array of SpecialCatalogFilterItem. Unlike
 * DecoratorCategory, the id is stored apart from the name. Fields are parceled as id, name, items,
 * and the Parcel constructor reads them in that order.
 */
package com.garrinia.ws.model.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO implementation of {@link CatalogFilterCategory}
 */
public class SpecialCatalogFilterCategory implements CatalogFilterCategory {

    public static final Parcelable.Creator<SpecialCatalogFilterCategory> CREATOR = new Parcelable.Creator<SpecialCatalogFilterCategory>() {
        @Override
        public SpecialCatalogFilterCategory createFromParcel(Parcel source) {
            return new SpecialCatalogFilterCategory(source);
        }

        @Override
        public SpecialCatalogFilterCategory[] newArray(int size) {
            return new SpecialCatalogFilterCategory[size];
        }
    };
    private String id;
    private String name;
    /**
     * Returned directly by getItems; may be null when none were set or a null array was parceled.
     */
    private SpecialCatalogFilterItem[] items;

    public SpecialCatalogFilterCategory() {
    }

    @Override
    public String getId() {
        return id;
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
        // This order must stay in step with the Parcel constructor below, or each later field is
        // read from the wrong bytes.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedArray(this.items, flags);
    }

    public SpecialCatalogFilterCategory(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Each element is rebuilt through SpecialCatalogFilterItem.CREATOR.
        this.items = in.createTypedArray(SpecialCatalogFilterItem.CREATOR);
    }
}

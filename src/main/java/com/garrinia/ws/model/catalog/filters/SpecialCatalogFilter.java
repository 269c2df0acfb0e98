/*
 * A catalog filter whose flat items and categorized items arrive as ready-made arrays, with a
 * template value taken from data rather than fixed. The getters return the stored fields directly,
 * and the object is parceled field by field. The Parcel constructor reads those fields back in the
 * same order.
 */
package com.garrinia.ws.model.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO implementation of {@link CatalogFilter}
 */
public class SpecialCatalogFilter implements CatalogFilter {

    public static final Parcelable.Creator<SpecialCatalogFilter> CREATOR = new Parcelable.Creator<SpecialCatalogFilter>() {
        @Override
        public SpecialCatalogFilter createFromParcel(Parcel source) {
            return new SpecialCatalogFilter(source);
        }

        @Override
        public SpecialCatalogFilter[] newArray(int size) {
            return new SpecialCatalogFilter[size];
        }
    };
    private String id;
    private String name;

    private int template;
    private boolean isSave;
    private boolean isCategoryBase;
    /**
     * Flat items; getItems returns this array directly, so it may be null.
     */
    private SpecialCatalogFilterItem[] items;
    /**
     * Category groups; getItemByCategories returns this array as is, without building or caching
     * anything.
     */
    private SpecialCatalogFilterCategory[] itemByCategories;

    public SpecialCatalogFilter() {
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
    public CatalogFilterCategory[] getItemByCategories() {
        return itemByCategories;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isCategoryBase() {
        return isCategoryBase;
    }

    @Override
    public boolean isSave() {
        return isSave;
    }

    @Override
    public int getTemplate() {
        // Carried through the parcel as an int, so it survives a round trip unchanged.
        return template;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, name, template, isSave, isCategoryBase, items, categories, and the Parcel
        // constructor must match it field for field.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.template);
        dest.writeByte(this.isSave ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCategoryBase ? (byte) 1 : (byte) 0);
        dest.writeTypedArray(this.items, flags);
        dest.writeTypedArray(this.itemByCategories, flags);
    }

    public SpecialCatalogFilter(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.template = in.readInt();
        // Any non-zero byte reads as true.
        this.isSave = in.readByte() != 0;
        this.isCategoryBase = in.readByte() != 0;
        // A null array written by writeTypedArray is restored as null, not as an empty array.
        this.items = in.createTypedArray(SpecialCatalogFilterItem.CREATOR);
        this.itemByCategories = in.createTypedArray(SpecialCatalogFilterCategory.CREATOR);
    }
}

/*
 * A catalog filter whose categories are built from a map of category name to DecoratorItem arrays.
 * getItemByCategories turns that map into DecoratorCategory objects on first call and caches them.
 * getItems always returns null and getTemplate always returns 3, whatever was parceled. Only the
 * map and the scalar fields are written to a parcel, so the category array is rebuilt after
 * unparceling.
 */
package com.garrinia.ws.model.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.core.utils.ParcelUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * POJO implementation of {@link CatalogFilter}
 */
public class Decorator implements CatalogFilter {

    public static final Parcelable.Creator<Decorator> CREATOR = new Parcelable.Creator<Decorator>() {
        @Override
        public Decorator createFromParcel(Parcel source) {
            return new Decorator(source);
        }

        @Override
        public Decorator[] newArray(int size) {
            return new Decorator[size];
        }
    };
    private boolean isSize;
    private boolean isCategoryBase;
    private boolean isSave;
    private String id;
    private String name;
    private DecoratorCategory[] catalogFilterCategoryList;
    /**
     * Each key becomes both the id and the name of one DecoratorCategory.
     */
    private HashMap<String, DecoratorItem[]> itemByCategories;

    public Decorator() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public CatalogFilterItem[] getItems() {
        return null;
    }

    @Override
    public CatalogFilterCategory[] getItemByCategories() {
        // Returns the cached array from an earlier call, so later changes to itemByCategories are
        // not seen.
        if (catalogFilterCategoryList != null) {
            return catalogFilterCategoryList;
        }

        if (itemByCategories != null) {

            Set<Map.Entry<String, DecoratorItem[]>> entries = itemByCategories.entrySet();
            // Order follows HashMap iteration, which is unspecified; a map with keys "a" and "b"
            // yields a two-slot array filled at index 0 then 1 in whatever order the map gives.
            catalogFilterCategoryList = new DecoratorCategory[entries.size()];
            int index = 0;
            for (Map.Entry<String, DecoratorItem[]> entry : entries) {
                DecoratorItem[] decoratorItems = entry.getValue();
                String key = entry.getKey();
                DecoratorCategory category = new DecoratorCategory(key, decoratorItems);
                catalogFilterCategoryList[index] = category;
                index++;
            }
        } else {
            // A null map gives an empty array, which is cached too, so this method never returns
            // null.
            catalogFilterCategoryList = new DecoratorCategory[0];
        }

        return catalogFilterCategoryList;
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
        // A constant, not read from data or from the parcel.
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, name, isSave, isSize, isCategoryBase, map; the Parcel constructor
        // must read in exactly this order.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(isSave ? (byte) 1 : (byte) 0);
        dest.writeByte(isSize ? (byte) 1 : (byte) 0);
        dest.writeByte(isCategoryBase ? (byte) 1 : (byte) 0);
        ParcelUtils.writeTypedArrayMap(itemByCategories, dest, flags);
    }

    /**
     * The cached category array is not read here; it is rebuilt from the restored map when first
     * requested.
     */
    public Decorator(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Only a byte of 1 reads as true, which matches the 0 or 1 written by writeToParcel.
        this.isSave = in.readByte() == 1;
        this.isSize = in.readByte() == 1;
        this.isCategoryBase = in.readByte() == 1;
        this.itemByCategories = ParcelUtils.readTypedArrayMap(DecoratorItem.CREATOR, in);
    }
}

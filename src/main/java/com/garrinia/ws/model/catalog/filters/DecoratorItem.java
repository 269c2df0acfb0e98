/*
 * A filter item holding an id, a name, a stock flag and a list of full ProductFamilySearch
 * objects. Everything is written to a parcel field by field, and the Parcel constructor reads the
 * fields back in the same order.
 */
package com.garrinia.ws.model.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.model.ProductFamilySearch;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO implementation of {@link CatalogFilterItem}
 */
public class DecoratorItem implements CatalogFilterItem {

    public static final Parcelable.Creator<DecoratorItem> CREATOR = new Parcelable.Creator<DecoratorItem>() {
        @Override
        public DecoratorItem createFromParcel(Parcel source) {
            return new DecoratorItem(source);
        }

        @Override
        public DecoratorItem[] newArray(int size) {
            return new DecoratorItem[size];
        }
    };
    private String id;
    private String name;
    /**
     * Returned as is by getProductFamilies, so callers see and can change this same list.
     */
    private ArrayList<ProductFamilySearch> productFamilies;
    private boolean hasStock;

    public DecoratorItem() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<ProductFamilySearch> getProductFamilies() {
        return productFamilies;
    }

    @Override
    public boolean hasStock() {
        return hasStock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Written as 0 or 1; the reader treats only 1 as true.
        dest.writeByte(hasStock ? (byte) 1 : (byte) 0);
        // Each element is written through its own writeToParcel; a null list is read back as null
        // by createTypedArrayList.
        dest.writeTypedList(productFamilies);

    }

    /**
     * Reads id, name, stock byte, then the family list, mirroring writeToParcel; changing either
     * side alone would misalign every later field.
     */
    public DecoratorItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.hasStock = in.readByte() == 1;
        this.productFamilies = in.createTypedArrayList(ProductFamilySearch.CREATOR);
    }
}

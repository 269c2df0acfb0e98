/*
 * A filter item that stores product families as bare integer ids. getProductFamilies wraps each id
 * in a new ProductFamilySearch that has only its id set, and caches the resulting list. Only the
 * id list is parceled, so after unparceling the wrapped list is built again on first request.
 */
package com.garrinia.ws.model.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ParcelUtils;
import com.garrinia.ws.model.ProductFamilySearch;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO implementation of {@link CatalogFilterItem}
 */
public class SpecialCatalogFilterItem implements CatalogFilterItem, Parcelable {

    public static final Parcelable.Creator<SpecialCatalogFilterItem> CREATOR = new Parcelable.Creator<SpecialCatalogFilterItem>() {
        @Override
        public SpecialCatalogFilterItem createFromParcel(Parcel source) {
            return new SpecialCatalogFilterItem(source);
        }

        @Override
        public SpecialCatalogFilterItem[] newArray(int size) {
            return new SpecialCatalogFilterItem[size];
        }
    };
    private String id;
    private String name;
    /**
     * Raw ids; the only family data that is parceled.
     */
    private ArrayList<Integer> productFamilies;
    /**
     * Cache filled on the first call to getProductFamilies; it is not parceled.
     */
    private List<ProductFamilySearch> productFamilySearchList;
    private boolean hasStock;

    public SpecialCatalogFilterItem() {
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
        // A later call returns the same list, so changes to productFamilies after the first call
        // are not seen.
        if (productFamilySearchList != null) {
            return productFamilySearchList;
        }

        // Initial capacity is taken from the id count.
        productFamilySearchList = new ArrayList<>(CollectionUtils.sizeOf(productFamilies));

        if (productFamilies != null) {
            // Each Integer is unboxed to int, so the list must not contain null elements. For ids
            // [5, 9], this yields two ProductFamilySearch objects with ids 5 and 9, in that order.
            for (int productFamiliyId : productFamilies) {
                ProductFamilySearch productFamilySearch = new ProductFamilySearch();
                productFamilySearch.id = productFamiliyId;
                productFamilySearchList.add(productFamilySearch);
            }

        }

        // When productFamilies is null, the result is an empty list, not null.
        return productFamilySearchList;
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
        // Written as 0 or 1; the reader treats any non-zero byte as true.
        dest.writeByte(this.hasStock ? (byte) 1 : (byte) 0);
        // Written last, after the stock byte, matching the read order in the Parcel constructor.
        ParcelUtils.writeIntegerList(productFamilies, dest);
    }

    public SpecialCatalogFilterItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.hasStock = in.readByte() != 0;
        this.productFamilies = ParcelUtils.readIntegerList(in);
    }
}

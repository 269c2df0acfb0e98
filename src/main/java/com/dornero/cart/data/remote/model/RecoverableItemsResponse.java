/*
 * Holds a Gson-mapped response of recoverable cart items with their total savings and unit count,
 * exposed through the RecoverableItems getters; @Keep stops shrinking from renaming or removing
 * the annotated members.
 */
package com.dornero.cart.data.remote.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dornero.orderpipe.abstraction.dto.CartProduct;
import com.dornero.orderpipe.abstraction.dto.RecoverableItems;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

@Keep
public final class RecoverableItemsResponse implements RecoverableItems {

    @SerializedName("item_list")
    private final List<CartItemResponse> itemList = CollectionsKt.emptyList();

    @SerializedName("total_savings")
    private double totalSavings;

    @SerializedName("total_units")
    private int totalUnits;

    @Override
    public List<CartProduct> getItemList() {
        // The read-only view also widens the element type to CartProduct; any attempt to modify it
        // throws UnsupportedOperationException.
        return Collections.unmodifiableList(itemList);
    }

    @Override
    public double getTotalSavings() {
        return totalSavings;
    }

    @Override
    public int getTotalUnits() {
        return totalUnits;
    }
}

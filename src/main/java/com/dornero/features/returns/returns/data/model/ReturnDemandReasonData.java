/*
 * Return reasons as Gson reads them from JSON, where each one is the string of a digit from "0" to
 * "6". The value field holds the same number as an int, and that number also equals the constant's
 * ordinal; for example, PRODUCT_FAILURE is "4" with value 4.
 */
package com.dornero.features.returns.returns.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum ReturnDemandReasonData {
    @SerializedName("0")
    PRODUCT_NOT_CONVENIENT(0),
    @SerializedName("1")
    NOT_RECEIVED_THE_ORDER_WAITED(1),
    @SerializedName("2")
    DIFFERENT_PRODUCT(2),
    @SerializedName("3")
    DIFFERENCE_PARCELS_VS_DELIVERY_NOTE(3),
    @SerializedName("4")
    PRODUCT_FAILURE(4),
    @SerializedName("5")
    LOGISTIC_RETURNS(5),
    @SerializedName("6")
    VBI_ROSE_DEAL(6);

    private final int value;

    ReturnDemandReasonData(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}

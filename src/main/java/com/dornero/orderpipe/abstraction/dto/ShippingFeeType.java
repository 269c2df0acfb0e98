/*
 * Shipping fee modes; Gson reads and writes these constants as their @SerializedName strings
 * rather than their Java names.
 */
package com.dornero.orderpipe.abstraction.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum ShippingFeeType {
    @SerializedName("pureAdditive")
    PURE_ADDITIVE,
    @SerializedName("plusParcel")
    PLUS_PARCEL,
}

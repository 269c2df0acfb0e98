/*
 * Return methods that Gson reads from JSON through @SerializedName, each carrying a label string.
 */
package com.dornero.features.returns.returnsrevamp.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum ReturnMethodTypeData {
    @SerializedName("HomePickup")
    HOME_PICKUP("HomePickup"),

    @SerializedName("DropPoint")
    DROP_POINT("DropPoint"),

    @SerializedName("Arbitration")
    ARBITRATION("Arbitration"),

    @SerializedName("SrmActionRequiredNegativeRefund")
    NEGATIVE_REFUND("SrmActionRequiredNegativeRefund");

    private final String label;

    ReturnMethodTypeData(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}

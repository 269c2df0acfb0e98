/*
 * Label types in their JSON form. Gson uses each @SerializedName string, and getValue returns the
 * same text; for example, OFFERED_BY_VP maps to "OfferedByVP".
 */
package com.dornero.features.returns.returns.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum LabelTypeData {
    @SerializedName("Without")
    WITHOUT("Without"),
    @SerializedName("DeduceFromReimboursment")
    DEDUCE_FROM_REIMBOURSMENT("DeduceFromReimboursment"),
    @SerializedName("OfferedByVP")
    OFFERED_BY_VP("OfferedByVP");

    private final String value;

    LabelTypeData(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

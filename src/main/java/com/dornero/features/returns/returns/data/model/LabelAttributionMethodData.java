/*
 * Label attribution methods in their JSON form. Gson matches the @SerializedName string, and
 * getValue returns the same text, so SRM_ARBITRATION is "SrmArbitration" in both directions.
 */
package com.dornero.features.returns.returns.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum LabelAttributionMethodData {
    @SerializedName("Automatic")
    AUTOMATIC("Automatic"),
    @SerializedName("MemberChoice")
    MEMBER_CHOICE("MemberChoice"),
    @SerializedName("SrmArbitration")
    SRM_ARBITRATION("SrmArbitration");

    private final String value;

    LabelAttributionMethodData(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

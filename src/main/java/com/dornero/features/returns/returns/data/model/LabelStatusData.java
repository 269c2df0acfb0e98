/*
 * The two label states as Gson maps them from JSON, "Waiting" or "Set". getValue returns that same
 * string for each constant.
 */
package com.dornero.features.returns.returns.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum LabelStatusData {
    @SerializedName("Waiting")
    WAITING("Waiting"),
    @SerializedName("Set")
    SET("Set");

    private final String value;

    LabelStatusData(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}

/*
 * Pickup time slots as Gson reads them from the JSON strings Morning and Afternoon.
 */
package com.dornero.features.returns.returnsrevamp.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum TimeSlotData {

    @SerializedName("Morning")
    MORNING,

    @SerializedName("Afternoon")
    AFTERNOON
}

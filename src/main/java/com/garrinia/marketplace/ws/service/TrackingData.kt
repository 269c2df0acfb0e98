/*
 * Pairs a distinct id with a property map, under the distinct_id and mp_properties JSON keys.
 */
package com.garrinia.marketplace.ws.service

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrackingData(
    @SerializedName("distinct_id") val distinctId: String,
    @SerializedName("mp_properties") val mixPanelProperties: Map<String, Any>
)

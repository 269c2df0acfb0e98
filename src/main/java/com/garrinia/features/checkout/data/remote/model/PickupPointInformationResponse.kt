/*
 * Holds the checkout response's pickup-point delivery flag and carrier id list, read by Gson into
 * PickupPointInformation.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.features.checkout.abstraction.dto.PickupPointInformation

/**
 * Without these keys, pickup delivery defaults to disallowed and the carrier list to empty.
 */
@Keep
data class PickupPointInformationResponse(
        @SerializedName("allows_pickup_point_delivery")
        override val allowPickupPointDelivery: Boolean = false,
        @SerializedName("pickup_point_carrier_ids")
        override val pickupPointCarrierIds: List<String> = listOf()
) : PickupPointInformation

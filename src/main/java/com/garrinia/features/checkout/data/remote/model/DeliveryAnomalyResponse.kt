/*
 * Holds the cart items the server reports as undeliverable, exposed through DeliveryAnomaly.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DeliveryAnomaly

/**
 * A missing key yields an empty list.
 */
@Keep
data class DeliveryAnomalyResponse(
    @SerializedName("undeliverable_items")
    override val undeliverableItems: List<CartItemResponse> = emptyList()

) : DeliveryAnomaly

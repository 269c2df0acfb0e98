/*
 * Lists the cart items that cannot be delivered, read from the undeliverable_items key.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.cart.abstraction.DeliveryAnomaly

/**
 * A missing key leaves an empty list rather than null.
 */
@Keep
data class DeliveryAnomalyResponse(
    @SerializedName("undeliverable_items")
    override val undeliverableItems: List<CartItemResponse> = emptyList()
) : DeliveryAnomaly

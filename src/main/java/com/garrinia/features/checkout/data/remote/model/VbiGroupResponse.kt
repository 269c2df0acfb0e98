/*
 * Holds a group of cart items and its total amount from JSON behind VbiGroup; a missing total
 * reads as 0.0.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.VbiGroup

@Keep
data class VbiGroupResponse(
    override val items: List<CartItemResponse>? = null,
    @SerializedName(value = "total_amount") override val totalAmount: Double = 0.0,
) : VbiGroup

/*
 * Holds one group of cart items with its total amount, read from JSON as a VbiGroup.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.cart.abstraction.VbiGroup

/**
 * items stays null, not empty, when the key is absent.
 */
@Keep
data class CartVbiGroupResponse(
    override val items: List<CartItemResponse>? = null,
    @SerializedName("total_amount")
    override val totalAmount: Double = 0.0
) : VbiGroup

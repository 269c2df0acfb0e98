/*
 * Gson-mapped cart line: a product_id key plus an optional quantity that defaults to null.
 */
package com.dornero.cart.interaction.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CartItemInteractionData(
    @SerializedName("product_id")
    val productId: String,
    val quantity: Int? = null,
)

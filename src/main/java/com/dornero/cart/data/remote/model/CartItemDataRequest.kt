/*
 * JSON request body for one cart item: a product id and an optional quantity.
 */
package com.dornero.cart.data.remote.model

import com.google.gson.annotations.SerializedName

data class CartItemDataRequest(
    @SerializedName("product_id") val productId: String,
    @SerializedName("quantity") val quantity: Int?
)

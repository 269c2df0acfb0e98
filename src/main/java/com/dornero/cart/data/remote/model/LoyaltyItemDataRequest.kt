package com.dornero.cart.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Body naming the loyalty product to take out of the cart.
 */
data class LoyaltyItemDataRequest(
    @SerializedName("loyalty_product_id") val loyaltyProductId: String
)

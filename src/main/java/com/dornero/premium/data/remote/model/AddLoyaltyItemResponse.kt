/*
 * Gson model of the reply to adding a loyalty product to a cart. It exposes the cart's totals,
 * expiration, units, campaign count, public id and the added product through the
 * LoyaltyAddedToCart interface.
 */
package com.dornero.premium.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.premium.abstraction.LoyaltyAddedToCart

@Keep
data class AddLoyaltyItemResponse(
    override val subtotal: Double = 0.0,
    @SerializedName("total_savings") override val totalSavings: Double? = null,
    @SerializedName("expiration_date") override val expirationDate: String = "",
    @SerializedName("cart_loyalty_product") override val loyaltyCartProduct: CartLoyaltyProductRemote = CartLoyaltyProductRemote(),
    @SerializedName("total_units") override val totalUnits: Int = 0,
    @SerializedName("campaign_count") override val campaignCount: Int = 0,
    @SerializedName("public_id") override val publicId: String = "",
    val metadata: Metadata?
): LoyaltyAddedToCart {
    /**
     * The safe call plus == true gives false when metadata or its flag is null.
     */
    override val isNewCart: Boolean
        get() = metadata?.isNewCart == true
}

/*
 * Gson maps a loyalty product JSON payload onto this data class, which implements LoyaltyProduct,
 * with snake_case keys bound through SerializedName and the nested metadata held in its own model.
 */
package com.dornero.premium.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.premium.abstraction.LoyaltyProduct

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and any key missing from the
 * payload keeps its zero or empty value.
 */
@Keep
data class LoyaltyProductRemote(
    val vat: Double = 0.0,
    @SerializedName("loyalty_product_id") override val loyaltyProductId: String = "",
    @SerializedName("campaign_code") val campaignCode: String = "",
    @SerializedName("amount_base") val amountBase: Double = 0.0,
    @SerializedName("amount_standalone_base") val amountStandaloneBase: Double = 0.0,
    @SerializedName("amount_renewal_base") val amountRenewalBase: Double = 0.0,
    @SerializedName("membership_lifespan") val membershipLifespan: Int = 0,
    @SerializedName("membership_lifespan_unit") val membershipLifespanUnit: String = "",
    val metadata: LoyaltyProductMetadataRemote = LoyaltyProductMetadataRemote(),
): LoyaltyProduct

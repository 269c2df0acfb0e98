package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.abstraction.dto.MembershipLifespanUnit

/**
 * Local representation of LoyaltyCartProduct that maps the differently named elements of the server
 * response to the ones in the LoyaltyCartProduct interface
 */
@Keep
data class LoyaltyProductRemote(
        override val id: String = "",
        @SerializedName("campaign_code")
        override val campaignCode: String = "",
        @SerializedName("unit_amount")
        override val unitAmount: Double = 0.0,
        override val name: String = "",
        @SerializedName("image")
        override val imageUrl: String = "",
        @SerializedName("membership_lifespan")
        val membershipLifespan: Int = 0,
        @SerializedName("membership_lifespan_unit")
        val membershipLifeSpanUnit: MembershipLifespanUnit = MembershipLifespanUnit.UNKNOWN
) : LoyaltyCartProduct

/*
 * Represents a loyalty membership product read from JSON and exposed as a LoyaltyCartProduct, with
 * snake_case keys mapped by SerializedName.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.abstraction.dto.MembershipLifespanUnit

/**
 * The two membership fields lack override, so only this concrete type exposes them. When those
 * keys are absent, they fall back to a lifespan of 0 and an UNKNOWN unit.
 */
@Keep
@Suppress("UndocumentedPublicProperty")
data class LoyaltyProductResponse(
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
    val membershipLifeSpanUnit: MembershipLifespanUnit = MembershipLifespanUnit.UNKNOWN,
) : LoyaltyCartProduct

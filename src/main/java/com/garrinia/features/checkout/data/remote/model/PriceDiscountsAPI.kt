/*
 * Holds one named discount amount and what it is applied over, read by Gson and typed as
 * PriceDiscounts; an absent applied_over stays UNKNOWN.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DiscountAppliedType
import com.dornero.orderpipe.abstraction.dto.PriceDiscounts

@Keep
data class PriceDiscountsAPI(
    val amount: Double = 0.0,
    @SerializedName("applied_over")
    val appliedOver: DiscountAppliedType = DiscountAppliedType.UNKNOWN,
    val name: String = ""
) : PriceDiscounts

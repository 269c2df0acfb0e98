/*
 * Gson model of one applied discount, read through the PriceDiscounts interface.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DiscountAppliedType
import com.dornero.orderpipe.abstraction.dto.PriceDiscounts

/**
 * Kept from shrinking because Gson matches amount and name by their unrenamed property names.
 */
@Keep
data class PriceDiscountsAPI(
    val amount: Double = 0.0,
    @SerializedName("applied_over")
    val appliedOver: DiscountAppliedType = DiscountAppliedType.UNKNOWN,
    val name: String = ""
) : PriceDiscounts

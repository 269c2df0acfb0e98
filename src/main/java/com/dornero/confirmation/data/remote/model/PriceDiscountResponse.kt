/*
 * Parses one named discount entry of the price breakdown and exposes it as PriceDiscounts. A
 * missing applied_over key falls back to UNKNOWN.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DiscountAppliedType
import com.dornero.orderpipe.abstraction.dto.PriceDiscounts

@Keep
data class PriceDiscountResponse(
    val amount: Double = 0.0,
    @SerializedName("applied_over") val appliedOver: DiscountAppliedType =
        DiscountAppliedType.UNKNOWN,
    val name: String = "",
) : PriceDiscounts

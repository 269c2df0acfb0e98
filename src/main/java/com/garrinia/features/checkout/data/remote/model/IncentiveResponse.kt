/*
 * Holds one incentive from the checkout response as parsed by Gson, mapping snake_case keys onto
 * Incentive and nesting an OptionResponse.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DiscountAppliedType
import com.dornero.orderpipe.abstraction.dto.Incentive
import com.dornero.orderpipe.abstraction.dto.IncentiveFormat
import com.dornero.orderpipe.abstraction.dto.IncentiveType

/**
 * All parameters have defaults, so absent JSON keys keep UNKNOWN, empty or zero values, including
 * a default OptionResponse.
 */
@Keep
data class IncentiveResponse(
    override val type: IncentiveType = IncentiveType.UNKNOWN,
    @SerializedName("applied_over")
    override val appliedOver: DiscountAppliedType = DiscountAppliedType.UNKNOWN,
    override val format: IncentiveFormat = IncentiveFormat.UNKNOWN,
    @SerializedName("currency_code")
    override val currencyCode: String = "",
    override val option: OptionResponse = OptionResponse(),
    override val amount: Double = 0.0
) : Incentive

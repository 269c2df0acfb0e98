/*
 * Incentive option payload read through Option. minAmount stays null when min_amount is absent,
 * while value defaults to 0.0.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.Option

@Keep
data class OptionResponse(
    override val value: Double = 0.0,
    @SerializedName("min_amount")
    override val minAmount: Double? = null,
) : Option

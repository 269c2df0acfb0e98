/*
 * Holds an incentive option's value and optional minimum amount from the checkout response.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.Option

/**
 * minAmount stays null when min_amount is missing.
 */
@Keep
data class OptionResponse(
        override val value: Double = 0.0,
        @SerializedName("min_amount")
        override val minAmount: Double? = null
) : Option

/*
 * Gson model of an incentive option: value defaults to 0.0, while min_amount stays null when
 * absent.
 */
package com.dornero.promotions.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.Option

@Keep
internal data class OptionAPI(override val value: Double = 0.0,
                              @SerializedName("min_amount") override val minAmount: Double? = null) : Option

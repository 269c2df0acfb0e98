/*
 * Gson model of grouped items and their total; items stay null when absent and the total defaults
 * to 0.0.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.VbiGroup

@Keep
data class VbiGroupResponse(
    override val items: List<ItemResponse>? = null,
    @SerializedName("total_amount")
    override val totalAmount: Double = 0.0
) : VbiGroup

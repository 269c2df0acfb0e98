/*
 * Maps a Gson payload of recoverable cart items plus total savings and units, with an empty list
 * and zeros as defaults; items reuse LastCartItemResponse.
 */
package com.dornero.cart.interaction.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.RecoverableItems

@Keep
data class RecoverableItemsResponse(
    @SerializedName("item_list") override val itemList: List<LastCartItemResponse> = emptyList(),
    @SerializedName("total_savings") override val totalSavings: Double = 0.0,
    @SerializedName("total_units") override val totalUnits: Int = 0
) : RecoverableItems

/*
 * Gson model of one cart item group implementing CartItemGroup. Absent keys keep zero amounts,
 * group id 0, an empty items list and a default DeliveryInformationResponse.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.CartItemGroup

@Keep
data class CartItemGroupResponse(
    @SerializedName("delivery_fee")
    override val deliveryFee: Double = 0.0,
    @SerializedName("delivery_information")
    override val deliveryInformation: DeliveryInformationResponse = DeliveryInformationResponse(),
    @SerializedName("group_id")
    override val groupId: Int = 0,
    override val items: List<ItemResponse> = listOf(),
    @SerializedName("total_amount")
    override val totalAmount: Double = 0.0
) : CartItemGroup

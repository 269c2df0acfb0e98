/*
 * Gson model for one cart item group: delivery fee, delivery information, group id, items and
 * total amount. Missing keys fall back to zero, an empty list or an empty object, and "items"
 * binds by its property name.
 */
package com.garrinia.features.checkout.data.remote.model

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
    override val items: List<CartItemResponse> = emptyList(),
    @SerializedName("total_amount")
    override val totalAmount: Double = 0.0
) : CartItemGroup

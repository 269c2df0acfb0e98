/*
 * Gson model for one group of cart items in a remote response, read by the rest of the app through
 * the CartItemGroup interface.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.cart.abstraction.CartItemGroup

/**
 * Keep stops shrinking tools from renaming fields that Gson fills by reflection; warehouseId is
 * not part of CartItemGroup, so callers reach it only through this concrete type.
 */
@Keep
data class CartItemGroupResponse(
  override val items: List<CartItemResponse> = emptyList(),
  @SerializedName("delivery_fee") override val deliveryFee: Double = 0.0,
  @SerializedName("group_id") override val groupId: Int = 0,
  @SerializedName("total_amount") override val totalAmount: Double = 0.0,
  @SerializedName("delivery_information") override val deliveryInformation:
      DeliveryInformationResponse =
      DeliveryInformationResponse(),
  @SerializedName("warehouse_id") val warehouseId: String = ""
) : CartItemGroup

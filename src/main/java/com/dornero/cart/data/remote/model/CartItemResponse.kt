/*
 * Gson model for one cart line, mapping snake_case JSON keys onto CartSummaryItem; unitAmountBase
 * and categoryId sit outside that interface.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.cart.abstraction.CartSummaryItem

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these values. Unannotated fields such as vat, size and quantity match JSON keys by
 * their Kotlin names. retailDiscountPercentage arrives as a String, not a number.
 */
@Keep
data class CartItemResponse(
  override val vat: Double = 0.0,
  override val size: String = "",
  override val quantity: Int = 0,
  @SerializedName("image") override val imageUrl: String = "",
  @SerializedName("campaign_code") override val campaignCode: String = "",
  @SerializedName("campaign_id") override val campaignId: String = "",
  @SerializedName("retail_discount_percentage") override val retailDiscountPercentage: String = "",
  @SerializedName("item_id") override val itemId: Long = 0,
  @SerializedName("product_id") override val productId: String = "",
  @SerializedName("item_name") override val itemName: String = "",
  @SerializedName("unit_amount") override val unitAmount: Double = 0.0,
  @SerializedName("unit_amount_base") val unitAmountBase: Double = 0.0,
  @SerializedName("campaign_name") override val campaignName: String = "",
  @SerializedName("total_amount") override val totalAmount: Double = 0.0,
  @SerializedName("total_savings") override val totalSavings: Double = 0.0,
  @SerializedName("unit_savings") override val unitSavings: Double = 0.0,
  @SerializedName("unit_MSRP") override val unitMSRP: Double = 0.0,
  @SerializedName("total_MSRP") override val totalMSRP: Double = 0.0,
  @SerializedName("category_id") val categoryId: String = "",
  @SerializedName("product_family_id") override val productFamilyId: Int = 0
) : CartSummaryItem

/*
 * Holds one cart line parsed by Gson from a checkout response and exposes it through CartProduct.
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and JSON
 * keys that are missing keep these defaults.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.CartProduct

/**
 * Keep stops shrinking from renaming the fields Gson fills by reflection. The keys for quantity,
 * size and vat are the property names themselves. MSRP, savings and discount percentage default to
 * null rather than zero, so a missing value stays distinct from a zero amount.
 */
@Keep
data class CartItemResponse(
    @SerializedName("campaign_name")
    override val campaignName: String = "",
    @SerializedName("campaign_code")
    override val campaignCode: String = "",
    @SerializedName("campaign_id")
    override val campaignId: String = "",
    @SerializedName("image")
    override val imageUrl: String = "",
    @SerializedName("item_id")
    override val itemId: Long = 0,
    @SerializedName("product_id")
    override val productId: String = "",
    @SerializedName("product_family_id")
    override val productFamilyId: Int = 0,
    @SerializedName("item_name")
    override val itemName: String = "",
    override val quantity: Int = 0,
    @SerializedName("retail_discount_percentage")
    override val retailDiscountPercentage: String? = null,
    override val size: String = "",
    @SerializedName("total_amount")
    override val totalAmount: Double = 0.0,
    @SerializedName("total_MSRP")
    override val totalMSRP: Double? = null,
    @SerializedName("total_savings")
    override val totalSavings: Double? = null,
    @SerializedName("unit_amount")
    override val unitAmount: Double = 0.0,
    @SerializedName("unit_MSRP")
    override val unitMSRP: Double? = null,
    @SerializedName("unit_savings")
    override val unitSavings: Double? = null,
    override val vat: Double = 0.0
) : CartProduct

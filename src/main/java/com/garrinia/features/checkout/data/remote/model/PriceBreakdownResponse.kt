/*
 * Holds the checkout price totals that Gson reads from snake_case JSON keys, and exposes most of
 * them through the PriceBreakdown interface.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.PriceBreakdown

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses, and any
 * key absent from the JSON keeps its zero, empty or false value. currencyCode and
 * totalAmountDiscounts are not overrides, so they can only be read through this concrete type.
 */
@Keep
data class PriceBreakdownResponse(
    @SerializedName("currency_code")
    val currencyCode: String = "",
    override val discounts: List<PriceDiscountsAPI> = listOf(),
    override val subtotal: Double = 0.0,
    @SerializedName("subtotal_shipping_fees")
    override val subtotalShippingFees: Double = 0.0,
    @SerializedName("total_amount")
    override val totalAmount: Double = 0.0,
    @SerializedName("total_product_amount_discount")
    override val totalProductAmountDiscount: Double = 0.0,
    @SerializedName("total_amount_discounts")
    val totalAmountDiscounts: Double = 0.0,
    @SerializedName("total_msrp")
    override val totalMsrp: Double = 0.0,
    @SerializedName("total_saving")
    override val totalSaving: Double = 0.0,
    @SerializedName("total_shipping_fees_discount")
    override val totalShippingFeeDiscount: Double = 0.0,
    @SerializedName("total_shipping_fees")
    override val totalShippingFees: Double = 0.0,
    @SerializedName("loyalty_applied")
    override val isLoyaltyApplied: Boolean = false
) : PriceBreakdown

/*
 * Gson model of a cart price breakdown read through PriceBreakdown. It holds the subtotal, totals,
 * shipping fees and their discounts, a list of discount entries and a loyalty flag.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.PriceBreakdown

/**
 * Each snake_case key maps to its property, and a missing key leaves 0.0, false or an empty list.
 * currencyCode and totalAmountDiscounts are not part of PriceBreakdown, so callers holding only
 * the interface cannot read them.
 */
@Keep
data class PriceBreakdownResponse(
    @SerializedName("currency_code")
    val currencyCode: String = "",
    override val discounts: List<PriceDiscountsAPI> = emptyList(),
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

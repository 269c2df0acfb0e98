/*
 * Holds the price summary of a confirmed order as Gson parses it from the remote response, and
 * exposes it through ConfirmationPriceBreakdown. Every parameter has a default, so Kotlin emits a
 * no-argument constructor and any JSON key that is absent keeps zero, an empty list or null.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.confirmation.abstraction.dto.ConfirmationPriceBreakdown
import com.dornero.orderpipe.abstraction.dto.ShippingFeeType

/**
 * Keep stops shrinking from renaming discounts and subtotal, which have no SerializedName and
 * match JSON keys by their property names. currencyCode and totalAmountDiscounts are parsed but
 * are not part of the interface, so callers holding a ConfirmationPriceBreakdown cannot read them.
 */
@Keep
data class PriceBreakdownResponse(
    @SerializedName("currency_code") val currencyCode: String = "",
    override val discounts: List<PriceDiscountResponse> = listOf(),
    override val subtotal: Double = 0.0,
    @SerializedName("subtotal_shipping_fees")
    override val subtotalShippingFees: Double = 0.0,
    @SerializedName("total_amount")
    override val totalAmount: Double = 0.0,
    @SerializedName("total_product_amount_discount")
    override val totalProductAmountDiscount: Double = 0.0,
    @SerializedName("total_amount_discounts")
    val totalAmountDiscounts: Double = 0.0,
    @SerializedName("total_MSRP")
    override val totalMsrp: Double = 0.0,
    @SerializedName("total_savings")
    override val totalSaving: Double = 0.0,
    @SerializedName("total_shipping_fees")
    override val totalShippingFees: Double = 0.0,
    @SerializedName("total_shipping_fees_discount")
    override val totalShippingFeeDiscount: Double = 0.0,
    @SerializedName("shipping_fees_type")
    override val shippingFeeType: ShippingFeeType? = null,
    @SerializedName("loyalty_applied")
    override val isLoyaltyApplied: Boolean = false,
) : ConfirmationPriceBreakdown

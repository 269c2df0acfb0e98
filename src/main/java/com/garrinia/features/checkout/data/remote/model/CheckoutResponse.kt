package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.features.checkout.abstraction.dto.CheckoutData

/**
 * Every parameter has a default, so this class has a no-argument constructor. Gson then
 * keeps these Kotlin defaults for absent keys.
 * errorCode and errorDescription stay outside CheckoutData.
 */
@Keep
data class CheckoutResponse(

    // * Cart *
    override val cart: CartResponse = CartResponse(),

    // * Price breakdown*
    @SerializedName("price_breakdown")
    override val priceBreakdown: PriceBreakdownResponse = PriceBreakdownResponse(),

    @SerializedName("price_breakdown_metadata")
    override val priceBreakdownMetadata: PriceBreakdownMetadataResponse = PriceBreakdownMetadataResponse(),

    //  * Promotions *
    @SerializedName("promotions")
    override val promotions: List<PromotionResponse> = emptyList(),

    @SerializedName("has_promocodes_available")
    override val hasPromoCodeAvailable: Boolean = false,

    //  * Metadata *
    @SerializedName("checkout_metadata")
    override val checkoutMetadata: CheckoutMetadataResponse = CheckoutMetadataResponse(),

    //  * Idem invoice *
    override val invoice: InvoiceResponse = InvoiceResponse(),

    // * Error *
    @SerializedName("error_code")
    val errorCode: String? = null,

    @SerializedName("error_description")
    val errorDescription: String? = null,

    @SerializedName("checkout_payment_url")
    override val checkoutPaymentUrl: String? = null,

    @SerializedName("success_regex")
    override val successRegex: String? = null,

    @SerializedName("failure_regex")
    override val failureRegex: String? = null

) : CheckoutData

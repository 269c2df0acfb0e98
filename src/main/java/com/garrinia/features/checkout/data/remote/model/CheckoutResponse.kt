package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.features.checkout.abstraction.dto.CheckoutData

/**
 * hasPromoCodeAvailable has no default, so this class has no no-argument constructor. Gson then
 * skips the Kotlin defaults, and absent keys stay null or false rather than these values.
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
    override val hasPromoCodeAvailable: Boolean,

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

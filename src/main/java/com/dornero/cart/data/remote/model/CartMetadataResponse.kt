/*
 * Carries cart-level flags from the JSON response as a CartMetadata; the three fallback flags are
 * extra fields beyond that interface, and each flag is false when its key is absent.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.CartMetadata
import com.dornero.orderpipe.abstraction.dto.ShippingFeeType

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson fills fields
 * over these defaults; only shippingFeeType stays null when missing.
 */
@Keep
data class CartMetadataResponse(
    @SerializedName("is_address_set")
    override val isAddressSet: Boolean = false,
    @SerializedName("is_using_fallback_split")
    val isUsingFallbackSplit: Boolean = false,
    @SerializedName("is_using_fallback_address_data")
    val isUsingFallbackAddressData: Boolean = false,
    @SerializedName("is_using_fallback_shipping_fees")
    val isUsingFallbackShippingFees: Boolean = false,
    @SerializedName("has_delivery_anomaly")
    override val hasDeliveryAnomaly: Boolean = false,
    @SerializedName("shipping_fees_type")
    override val shippingFeeType: ShippingFeeType? = null,
    @SerializedName("shipping_fees_free_second_order")
    override val hasFreeShippingSecondOrder: Boolean = false
) : CartMetadata

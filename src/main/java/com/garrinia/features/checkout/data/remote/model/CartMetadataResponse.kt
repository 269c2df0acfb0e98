/*
 * Holds cart-level flags from the checkout response behind CartMetadata. When a key is missing,
 * each boolean defaults to false and the shipping fee type defaults to null.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.CartMetadata
import com.dornero.orderpipe.abstraction.dto.ShippingFeeType

/**
 * The three fallback flags are not members of CartMetadata, so code that holds only the interface
 * cannot read them.
 */
@Keep
data class CartMetadataResponse(
    @SerializedName("is_address_set")
    override val isAddressSet: Boolean = false,
    @SerializedName("is_using_fallback_address_data")
    val isUsingFallbackAddressData: Boolean = false,
    @SerializedName("is_using_fallback_shipping_fees")
    val isUsingFallbackShippingFees: Boolean = false,
    @SerializedName("is_using_fallback_split")
    val isUsingFallbackSplit: Boolean = false,
    @SerializedName("has_delivery_anomaly")
    override val hasDeliveryAnomaly: Boolean = false,
    @SerializedName("shipping_fees_type")
    override val shippingFeeType: ShippingFeeType? = null,
    @SerializedName("shipping_fees_free_second_order")
    override val hasFreeShippingSecondOrder: Boolean = false
) : CartMetadata

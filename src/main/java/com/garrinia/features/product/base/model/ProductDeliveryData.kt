/*
 * Parcelable value holding a product's delivery terms: shipping cost flags and amounts, whether a
 * member delivery date is shown, and the delivery window ends.
 */
package com.garrinia.features.product.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDeliveryData(
    val shippingCostIncluded: Boolean,
    val flatPriceTTC: Float,
    val isDeliveryPriceTSMT: Boolean,
    val isDeliveryPricePackage: Boolean,
    val shippingCostRelayPackage: Float?,
    val showMemberDeliveryDate: Boolean,
    val beginDelivery: String ,
    val endDelivery: String
):Parcelable

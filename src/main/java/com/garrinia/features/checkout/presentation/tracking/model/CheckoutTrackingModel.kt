/*
 * Groups the cart, promotion and delivery tracking parts; none of them has a default.
 */
package com.garrinia.features.checkout.presentation.tracking.model

data class CheckoutTrackingModel(
    val cartInfo: CartTrackingInfo,
    val promotionInfo: PromotionTrackingInfo,
    val deliveryInfo: AddressTrackingInfo
)

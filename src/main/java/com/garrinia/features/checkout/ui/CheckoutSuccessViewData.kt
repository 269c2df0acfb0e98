/*
 * Gathers into one value the data that a successful checkout view renders: shipping and billing
 * addresses, metadata, price, cart, promotion, loyalty and terms state.
 */
package com.garrinia.features.checkout.ui

import com.dornero.premium.ui.LoyaltySubscriptionState
import com.dornero.promotion.ui.PromotionBadgeState
import com.dornero.promotion.ui.PromotionViewState
import com.garrinia.features.checkout.abstraction.dto.CheckoutMetadata
import com.garrinia.features.checkout.abstraction.dto.CheckoutPrice
import com.garrinia.features.checkout.abstraction.dto.ShippingAddressInfo
import com.garrinia.features.checkout.abstraction.dto.TermsAndConditionsMetadata
import com.garrinia.features.checkout.ui.model.BillingAddressModel
import com.garrinia.features.checkout.ui.model.CartModel

/**
 * No field has a default; only popoverAction is nullable, so a view can come without a promotion
 * badge state.
 */
data class CheckoutSuccessViewData(
    val addressModel: ShippingAddressInfo,
    val billingAddress: BillingAddressModel,
    val checkoutMetadata: CheckoutMetadata,
    val priceModel: CheckoutPrice,
    val cart: CartModel,
    val promotion: PromotionViewState,
    val loyaltyViewType: LoyaltySubscriptionState,
    val termsAndConditionsMetadata: TermsAndConditionsMetadata,
    val hasFreeShippingSecondOrder:Boolean,
    val popoverAction: PromotionBadgeState?
)

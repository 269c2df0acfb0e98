/*
 * Models the cart screen as either Loading, a data-free singleton, or Success, which bundles
 * shipping fees, the cart nature, a countdown, item count, amounts and the loyalty and promotion
 * view states.
 */
package com.dornero.cart.presentation.model

import com.dornero.orderpipe.abstraction.dto.CartNature
import com.dornero.orderpipe.common.model.ShippingFeeItem
import com.dornero.premium.ui.LoyaltySubscriptionState
import com.dornero.promotion.ui.PromotionViewState

internal sealed class CartState {
    /**
     * totalSavings and totalMSRP are nullable, so consumers must handle their absence; the other
     * amounts are non-null.
     */
    data class Success(
        val shippingFees: List<ShippingFeeItem>,
        val cartNature: CartNature,
        val expirationCountDown: Long,
        val cartItemsSize: Int,
        val totalSavings: Double?,
        val totalAmount: Double,
        val totalAmountDiscount: Double,
        val subtotal: Double,
        val totalMSRP: Double?,
        val loyaltyViewType: LoyaltySubscriptionState,
        val hasFreeShippingSecondOrder: Boolean,
        val promotionViewState: PromotionViewState
    ) : CartState()

    object Loading : CartState()
}

/*
 * Turns the promotion list and whether a promo code is present into the view state that
 * PromotionsView renders. The auto-applied count is passed through only to the two states that
 * carry data.
 */
package com.dornero.promotion.presentation

import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.promotion.ui.PromotionViewState
import com.dornero.promotion.ui.PromotionViewState.Empty
import com.dornero.promotion.ui.PromotionViewState.Hidden
import com.dornero.promotion.ui.PromotionViewState.OnlyPromotion
import com.dornero.promotion.ui.PromotionViewState.PromoCodeAndPromotion

class PromotionStateFactory {

    fun mapToViewState(
        promotions: List<Promotion>, hasPromoCode: Boolean,
        autoAppliedPromotions: Int
    ): PromotionViewState = when {
        // The four branches cover every combination: a code with no promotions gives Empty,
        // promotions without a code give OnlyPromotion, both give PromoCodeAndPromotion, and
        // neither gives Hidden.
        hasPromoCode && promotions.isEmpty() -> Empty
        hasPromoCode.not() && promotions.isNotEmpty() -> OnlyPromotion(
            promotions, autoAppliedPromotions
        )
        hasPromoCode && promotions.isNotEmpty() -> PromoCodeAndPromotion(
            promotions, autoAppliedPromotions
        )
        else -> Hidden

    }

}

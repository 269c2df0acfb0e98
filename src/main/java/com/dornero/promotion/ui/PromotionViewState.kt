/*
 * Sealed set of states for the promotions block. Hidden and Empty carry nothing, while the two
 * data states carry the promotion list and the auto-applied count.
 */
package com.dornero.promotion.ui

import com.dornero.orderpipe.abstraction.dto.Promotion

sealed class PromotionViewState {
    object Hidden : PromotionViewState()

    object Empty : PromotionViewState()

    data class PromoCodeAndPromotion(
        override val promotions: List<Promotion>,
        override val autoAppliedPromotions: Int
    ) : PromotionViewState(), PromotionData

    data class OnlyPromotion(
        override val promotions: List<Promotion>,
        override val autoAppliedPromotions: Int
    ) : PromotionViewState(), PromotionData

    /**
     * Shared by both data states, so callers such as PromotionBadgeMapper can read the list and
     * the count with one cast instead of matching each class.
     */
    interface PromotionData {
        val promotions: List<Promotion>
        val autoAppliedPromotions: Int
    }
}

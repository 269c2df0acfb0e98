/*
 * Badge variants chosen by PromotionBadgeMapper; only the case with several auto-applied
 * promotions carries its count.
 */
package com.dornero.promotion.ui

sealed class PromotionBadgeState {
    object SinglePromotion : PromotionBadgeState()
    object MultiplePromotions : PromotionBadgeState()
    object AutoAppliedPromotion : PromotionBadgeState()
    data class ShowMultiplePromotionsAutoApplied(val autoAppliedPromotion: Int) : PromotionBadgeState()
}

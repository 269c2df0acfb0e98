package com.dornero.promotions.ui.view

import com.dornero.orderpipe.abstraction.dto.Promotion

/**
 * Models promotion UI outcomes as a closed set: Idle is one shared instance carrying nothing,
 * while each success and error state carries a promotion list.
 */
sealed class PromotionState {
    object Idle: PromotionState()
    data class ApplyPromoCodeSuccess(val promotions: List<Promotion>): PromotionState()
    data class SetPromotionSuccess(val promotions: List<Promotion>): PromotionState()
    data class ErrorApplyPromoCode(val promotions: List<Promotion>): PromotionState()
    data class ErrorSetPromotion(val promotions: List<Promotion>): PromotionState()
    data class Error(val promotions: List<Promotion>): PromotionState()
}

/*
 * Chooses the promotion badge from a view state. States that do not carry promotion data get no
 * badge. When no promotions are auto-applied, the size of the list decides; otherwise the
 * auto-applied count decides.
 */
package com.dornero.promotion.presentation

import com.dornero.promotion.ui.PromotionBadgeState
import com.dornero.promotion.ui.PromotionBadgeState.AutoAppliedPromotion
import com.dornero.promotion.ui.PromotionBadgeState.MultiplePromotions
import com.dornero.promotion.ui.PromotionBadgeState.ShowMultiplePromotionsAutoApplied
import com.dornero.promotion.ui.PromotionBadgeState.SinglePromotion
import com.dornero.promotion.ui.PromotionViewState
import com.dornero.promotion.ui.PromotionViewState.PromotionData

class PromotionBadgeMapper {
    fun toPromotionBadge(promotionViewState: PromotionViewState): PromotionBadgeState? =
        (promotionViewState as? PromotionData)?.let {
            // Branches are checked top to bottom; 3 promotions with 2 auto-applied give
            // ShowMultiplePromotionsAutoApplied(2), 1 auto-applied gives AutoAppliedPromotion
            // whatever the list size, and an empty list with none auto-applied falls through to
            // null.
            when {
                it.promotions.size == 1 && it.autoAppliedPromotions == 0 -> {
                    SinglePromotion
                }
                it.promotions.size > 1 && it.autoAppliedPromotions == 0 -> {
                    MultiplePromotions
                }
                it.autoAppliedPromotions == 1 -> AutoAppliedPromotion
                it.autoAppliedPromotions > 1 -> ShowMultiplePromotionsAutoApplied(
                    it.autoAppliedPromotions
                )
                else -> null
            }
        }
}

/*
 * Bundles the promotion list, a promo-code flag and the promotion scope into one comparable value.
 */
package com.dornero.promotions.ui.model

import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.promotions.abstraction.PromotionScope

data class PromotionActivityExtra (
        val promotion : List<Promotion>,
        val hasPromoCode : Boolean,
        val promotionConfigurationType: PromotionScope)

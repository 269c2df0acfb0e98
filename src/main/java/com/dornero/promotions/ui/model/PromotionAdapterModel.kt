/*
 * One list row; it defaults to a promotion row, and info rows carry no promotion.
 */
package com.dornero.promotions.ui.model

import com.dornero.orderpipe.abstraction.dto.Promotion

data class PromotionAdapterModel(
        val promotionData: Promotion? = null,
        val viewType: PromotionItemType = PromotionItemType.PROMOTION
)

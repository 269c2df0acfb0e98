/*
 * Converts a Promotion DTO into a PromotionParcelableModel by copying each field one-to-one. The
 * nested incentive and its option are rebuilt as their own parcelable models first, then put into
 * the outer model.
 */
package com.dornero.orderpipe.common.model

import com.dornero.orderpipe.abstraction.dto.Promotion

object PromotionMapper {
    fun map(promotion: Promotion): PromotionParcelableModel {
        // The option is rebuilt from its value and minAmount only, so any other option fields are
        // not carried over.
        val incentiveParcelable = IncentiveParcelableModel(
            type = promotion.incentive.type,
            appliedOver = promotion.incentive.appliedOver,
            format = promotion.incentive.format,
            currencyCode = promotion.incentive.currencyCode,
            option = OptionParcelableModel(promotion.incentive.option.value, promotion.incentive.option.minAmount),
            amount = promotion.incentive.amount
        )
        return PromotionParcelableModel(
            id = promotion.id,
            name = promotion.name,
            promoCode = promotion.promoCode,
            expirationDate = promotion.expirationDate,
            incentive = incentiveParcelable,
            status = promotion.status
        )
    }
}

package com.dornero.premium.abstraction

import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct

/**
 * Domain model for a loyalty product added to the orderpipe cart
 */
interface LoyaltyAddedToCart {
    val publicId: String

    val totalUnits: Int

    val subtotal: Double

    /**
     * Nullable, unlike the primitive subtotal and unit count, so callers must handle a missing
     * value.
     */
    val totalSavings: Double?

    /**
     * Nullable boxed count; absence is distinct from zero.
     */
    val campaignCount: Int?

    val loyaltyCartProduct: LoyaltyCartProduct

    val expirationDate: String

    val isNewCart: Boolean
}

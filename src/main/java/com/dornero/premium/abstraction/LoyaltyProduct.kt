package com.dornero.premium.abstraction

/**
 * Domain model for a Premium Product
 *
 */
interface LoyaltyProduct {
    /**
     * Identifier used to refer to this loyalty product.
     */
    val loyaltyProductId: String

}

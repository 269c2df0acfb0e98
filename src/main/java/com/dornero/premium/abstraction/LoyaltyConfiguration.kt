package com.dornero.premium.abstraction

/**
 * Configuration of the premium loyalty program
 *
 */
interface LoyaltyConfiguration {
    /**
     * Whether the loyalty program is enabled for this user or context.
     */
    val enabled: Boolean

    val loyaltyUserMetadata: LoyaltyUserMetadata
}

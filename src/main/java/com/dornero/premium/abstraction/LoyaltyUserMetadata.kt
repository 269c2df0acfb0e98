package com.dornero.premium.abstraction

/**
 * User information for the premium loyalty program
 *
 */
interface LoyaltyUserMetadata {
    /**
     * Membership kind; the enum includes UNKNOWN for unrecognised values.
     */
    val type: LoyaltyUserType
    val membershipExpirationDate: String?
}

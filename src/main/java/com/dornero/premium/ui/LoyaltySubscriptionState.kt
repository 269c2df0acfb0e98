package com.dornero.premium.ui

/**
 * State passed to a fragment factory for instantiation
 */
sealed class LoyaltySubscriptionState {
    /**
     * No banner is shown for this state, so it carries no add source.
     */
    object Unavailable : LoyaltySubscriptionState()

    /**
     * Widget is ready for renewal purchase
     */
    data class LoyaltyRenewal(val loyaltySubscriptionContext: LoyaltyAddSource) : LoyaltySubscriptionState()

    /**
     * Widget is ready for premium subscription
     */
    data class LoyaltySubscription(val loyaltySubscriptionContext: LoyaltyAddSource) : LoyaltySubscriptionState()
}

/*
 * Closed set of states for the loyalty landing page: objects for fixed states, and data classes
 * where a state carries an expiration date string or an added-to-cart result.
 */
package com.dornero.premium.ui.view

import com.dornero.premium.abstraction.LoyaltyAddedToCart

sealed class LandingPageState {
    object LoadingState : LandingPageState()
    object NonHolderState : LandingPageState()
    data class LoyaltySubscriptionRenewalAvailable(
        val expirationDate: String?
    ) : LandingPageState()

    object NonHolderFallbackState : LandingPageState()
    data class SubscriptionSuccess(
        val data: LoyaltyAddedToCart
    ) : LandingPageState()
    object ErrorState : LandingPageState()
    object RenewalModalState : LandingPageState()
}

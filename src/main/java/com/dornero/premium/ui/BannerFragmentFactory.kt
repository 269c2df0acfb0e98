package com.dornero.premium.ui

import com.dornero.premium.ui.banner.PremiumBanner
import com.dornero.premium.ui.banner.PremiumBannerFragment
import com.dornero.premium.ui.banner.PremiumRenewalFragment
import com.dornero.premium.ui.banner.PremiumSubscriptionFragment

/**
 * Receive a state value and return an instance of the suited banner.
 */
internal class BannerFragmentFactory {

    /**
     * Returns null for Unavailable, so callers must handle a missing banner. Both banner kinds get
     * the add source passed in, which later picks the landing intent.
     */
    fun createFragment(loyaltyViewType: LoyaltySubscriptionState): PremiumBannerFragment<out PremiumBanner>? =
        when (loyaltyViewType) {
            // The Unavailable state doesn't need a full fragment
            is LoyaltySubscriptionState.Unavailable -> null
            is LoyaltySubscriptionState.LoyaltySubscription ->
                PremiumSubscriptionFragment.newInstance(loyaltyViewType.loyaltySubscriptionContext)
            is LoyaltySubscriptionState.LoyaltyRenewal ->
                PremiumRenewalFragment.newInstance(loyaltyViewType.loyaltySubscriptionContext)
        }
}

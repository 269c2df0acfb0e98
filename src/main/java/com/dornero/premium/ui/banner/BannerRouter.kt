/*
 * Opens the premium landing screen for a banner. It picks which intent to build from where the
 * subscription was started, and launches it through the given fragment so that this fragment
 * receives the result.
 */
package com.dornero.premium.ui.banner

import androidx.fragment.app.Fragment
import com.dornero.premium.ui.LoyaltyAddSource
import com.garrinia.router.intentbuilder.PremiumIntentBuilder

/**
 * Request code sent with every launch below, whichever intent is chosen, so the returned result
 * can be matched to this request.
 */
private const val CODE_RESULT_SUB_PREMIUM_FROM_HOMEPAGE = 456

/**
 * Simple class to launch Activity from a fragment dynamic branching
 */
class BannerRouter(private val loyaltyIntentBuilder: PremiumIntentBuilder) {

    fun route(parentFragment: Fragment, loyaltySubscriptionContext: LoyaltyAddSource) {
        // CART and CHECKOUT each get their own intent; every other source uses premiumOtherIntent.
        when (loyaltySubscriptionContext) {
            LoyaltyAddSource.CART ->
                parentFragment.startActivityForResult(
                    loyaltyIntentBuilder.premiumIntent(parentFragment.requireActivity()),
                    CODE_RESULT_SUB_PREMIUM_FROM_HOMEPAGE
                )
            LoyaltyAddSource.CHECKOUT ->
                parentFragment.startActivityForResult(
                    loyaltyIntentBuilder.premiumAltIntent(parentFragment.requireActivity()),
                    CODE_RESULT_SUB_PREMIUM_FROM_HOMEPAGE
                )
            else ->
                parentFragment.startActivityForResult(
                    loyaltyIntentBuilder.premiumOtherIntent(parentFragment.requireActivity()),
                    CODE_RESULT_SUB_PREMIUM_FROM_HOMEPAGE
                )
        }
    }
}

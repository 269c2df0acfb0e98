/*
 * Builds loyalty landing page Intents; the public methods differ only in which LoyaltyParameter
 * object they hand to premiumIntentFor, which wraps it in a LoyaltyLandingPageActivityLink for the
 * Router.
 */
package com.garrinia.router.intentbuilder

import android.app.Activity
import android.content.Intent

import com.dornero.router.features.premium.LoyaltyLandingPageActivityLink
import com.dornero.router.features.premium.LoyaltyParameter
import com.dornero.vpcore.route.Router

class PremiumIntentBuilder(private val router: Router) {

    fun premiumIntent(activity: Activity): Intent =
        premiumIntentFor(activity, LoyaltyParameter.DefaultLoyaltyParameter)

    fun premiumAltIntent(activity: Activity): Intent =
        premiumIntentFor(activity, LoyaltyParameter.AlternateLoyaltyParameter)

    /**
     * This maps to BasicLoyaltyParameter.
     */
    fun premiumOtherIntent(activity: Activity): Intent =
        premiumIntentFor(activity, LoyaltyParameter.BasicLoyaltyParameter)

    private fun premiumIntentFor(activity: Activity, parameter: LoyaltyParameter): Intent =
        router.intentFor(activity, LoyaltyLandingPageActivityLink(parameter))
}

package com.dornero.features.premium.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.premium.LoyaltyLandingPageActivityLink
import com.dornero.router.features.premium.LoyaltyParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

class PremiumDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    public override val authority: String
        get() = path

    override val schemes: Array<Scheme> get() = PremiumDeepLinkMapper.schemes

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<out ActivityName>> {
        // Homes is placed first so the loyalty landing page sits on top of home; the basic parameter
        // opens it outside the order pipe, as the drawer does.
        return arrayOf(HomesActivityLink(), LoyaltyLandingPageActivityLink(LoyaltyParameter.BasicLoyaltyParameter))
    }

    companion object {

        val instance = PremiumDeepLinkMapper()

        /**
         * Only the Privalia scheme is accepted, so "loyaltylanding" links on other app schemes are
         * not handled here.
         */
        private val schemes = arrayOf<Scheme>(DeepLinkScheme.Privalia)
        val path: String = "loyaltylanding"
    }
}

/*
 * Maps links that use the app's schemes and the "sponsor" authority to a stack of screens, through
 * a mapper meant for authenticated users.
 */
package com.garrinia.features.userengagement.sponsorship.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.userengagement.sponsorship.SponsorshipActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

object SponsorshipDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
    /**
     * Read once when the object is first used and reused for every match.
     */
    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()
    override val authority: String = "sponsor"

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<out ActivityName>> {
        // The deep link's path and query are ignored. Every match yields the same two links, in
        // this order: the homes link first, then the sponsorship link.
        return arrayOf(HomesActivityLink(), SponsorshipActivityLink)
    }
}

/*
 * Turns a deep link with the "contact" authority, on any app scheme, into two activity links. The
 * first is the homes screen and the second is a help link built by HelpActivityLinks from the
 * App's per-flag link functions.
 */
package com.dornero.features.help.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.dornero.router.features.homeui.homes.HomesActivityLink

class ContactDeepLinkMapper(private val factory: HelpActivityLinks) : AuthenticatedUriDeepLinkMapper {

    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()

    override val authority: String = path

    /**
     * Reads nothing from the deep link, so every matching URI yields the same pair in the same
     * order, with the homes link first.
     */
    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        return arrayOf(
            HomesActivityLink(),
            factory.buildHelpLink()
        )
    }

    companion object {
        private val path = "contact"
    }
}

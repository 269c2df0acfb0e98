/*
 * Handles deep links with the "help" authority on any app scheme, returning the homes screen
 * followed by the help selector opened with the DEEPLINK parameter.
 */
package com.dornero.features.help.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.help.HelpSelectorLink
import com.dornero.router.features.help.HelpSelectorParameter
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

class HelpDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()

    override val authority: String = path

    /**
     * Gives the same selector target as HelpDeeplinkLinkFunction, but this mapper applies it
     * whatever the App's flag type is, without going through App.on.
     */
    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        return arrayOf(
            HomesActivityLink(),
            HelpSelectorLink(HelpSelectorParameter.DEEPLINK)
        )
    }

    companion object {
        private val path = "help"
    }
}

/*
 * Turns an app-scheme deep link with authority "home" into one link to the homes screen, carrying
 * the home id taken from the URI path. HomeUIInitializer registers it with the router.
 */
package com.garrinia.features.home.ui.router

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.homeui.homes.HomesActivityParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

internal object HomeDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
    override val authority: String
        get() = PATH

    override val schemes: Array<Scheme>
        get() = SCHEMES

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {

        // uri = "appvpsales://home"
        // uri = "appvpsales://home/1"

        val homeId = deepLink.pathSegments.firstOrNull() ?: "1"

        return HomesActivityParameter(homeId = homeId).let {
            arrayOf(HomesActivityLink(it))
        }
    }

    private val SCHEMES = DeepLinkScheme.getAppSchemes()

    private const val PATH = "home"
}

/*
 * Maps an app-scheme "specialhome" deep link to the homes screen on its specialhome path. The home
 * id comes from the first path segment, and the mapper is registered with the router in
 * HomeUIInitializer.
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

internal object SpecialHomeDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
    override val authority: String
        get() = PATH

    override val schemes: Array<Scheme>
        get() = SCHEMES

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {

        // uri = "appvpsales://specialhome"
        // uri = "appvpsales://specialhome/1"

        val homeId = deepLink.pathSegments.firstOrNull() ?: "1"

        return HomesActivityParameter(homeId = homeId, homePath = "specialhome").let {
            arrayOf(HomesActivityLink(it))
        }
    }

    private val SCHEMES = DeepLinkScheme.getAppSchemes()

    private const val PATH = "specialhome"
}

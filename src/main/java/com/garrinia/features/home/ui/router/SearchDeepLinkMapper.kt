/*
 * Maps an app-scheme "search" deep link to the homes screen on its search path. The first path
 * segment is passed as the search term, and the mapper is registered with the router in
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

internal object SearchDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
    override val authority: String
        get() = PATH

    override val schemes: Array<Scheme>
        get() = SCHEMES


    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        // uri = "appvpsales://search"
        // uri = "appvpsales://search/chaussures"

        val searchTerm = deepLink.pathSegments.firstOrNull() ?: ""

        return HomesActivityParameter(homePath = "search", searchTerm = searchTerm).let {
            arrayOf(HomesActivityLink(it))
        }
    }

    private val SCHEMES = DeepLinkScheme.getAppSchemes()

    private const val PATH = "search"
}

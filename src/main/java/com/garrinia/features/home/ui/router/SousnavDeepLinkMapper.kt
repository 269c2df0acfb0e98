/*
 * Maps an app-scheme "sousnav" deep link to the homes screen on its sousnav path. It reads a home
 * id and a category id from the first two path segments.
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

internal object SousnavDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
    override val authority: String
        get() = PATH

    override val schemes: Array<Scheme>
        get() = SCHEMES

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {

        // uri = "appvpsales://sousnav"
        // uri = "appvpsales://sousnav/1/123456"

        val pathSegments = deepLink.pathSegments

        val homeId = pathSegments.firstOrNull() ?: "1"
        // Each segment falls back on its own. "sousnav" gives home "1" and category "-1".
        // "sousnav/2" gives home "2" and category "-1". "sousnav/1/123456" gives home "1" and
        // category "123456".
        val sousnavId = pathSegments.getOrNull(1) ?: "-1"

        return HomesActivityParameter(homePath = "sousnav", homeId = homeId, categoryId = sousnavId).let {
            arrayOf(HomesActivityLink(it))
        }
    }

    private val SCHEMES = DeepLinkScheme.getAppSchemes()

    private const val PATH = "sousnav"
}

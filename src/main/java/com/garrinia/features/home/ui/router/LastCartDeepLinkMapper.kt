/*
 * Turns an app-scheme deep link with authority "lastcart" into one link to the homes screen. The
 * link carries a cart id instead of a home id. It targets the same HomesActivityLink as the other
 * home mappers and is registered in HomeUIInitializer.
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

internal object LastCartDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
    override val authority: String
        get() = PATH

    override val schemes: Array<Scheme>
        get() = SCHEMES

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {

        // uri = "appvpsales://lastcart"
        // uri = "appvpsales://lastcart/123456"

        val cartId = deepLink.pathSegments.firstOrNull() ?: "-1"

        return HomesActivityParameter(cartId = cartId).let {
            arrayOf(HomesActivityLink(it))
        }
    }

    private val SCHEMES = DeepLinkScheme.getAppSchemes()

    private const val PATH = "lastcart"
}

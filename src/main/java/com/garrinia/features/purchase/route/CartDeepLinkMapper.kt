/*
 * Maps an authenticated deep link with authority cart, on any of the app schemes, to a fixed stack
 * of two activity links, whatever else the URI holds.
 */
package com.garrinia.features.purchase.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.navigation.NavigationActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

object CartDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    override val authority = "cart"

    override val schemes = DeepLinkScheme.appSchemes

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        // The unchecked cast widens the array's element type to the interface's return type. The
        // order puts the homes link before the navigation link.
        @Suppress("UNCHECKED_CAST") return arrayOf(
            HomesActivityLink(),
            NavigationActivityLink
        ) as Array<ActivityLink<ActivityName>>
    }
}

/*
 * Routes app-scheme URIs with the authority "about" to the about screen. The URI's path and query
 * are never read, so every match yields the same two links, with homes first and AboutLink last.
 */
package com.dornero.about

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.about.AboutLink
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

object AboutDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()

    override val authority: String = "about"

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<out ActivityName>> = arrayOf(
        HomesActivityLink(),
        AboutLink
    )
}

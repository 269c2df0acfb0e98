/*
 * Maps deep links that use the app schemes and the "compte" authority to a two-screen stack: homes
 * first, then the account screen with no page chosen.
 */
package com.dornero.features.account.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.account.AccountLink
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

/**
 * Deep link mapper for account features pages.
 */
internal object AccountDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    override val schemes: Array<Scheme> = DeepLinkScheme.appSchemes

    override val authority: String = "compte"

    /**
     * The URI's path and query are never read, so every matching link yields the same two links,
     * in this order.
     */
    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> = arrayOf(
        HomesActivityLink(),
        AccountLink()
    )
}

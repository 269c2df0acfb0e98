/*
 * Turns a deep link whose authority equals one account page's path into a stack that opens homes
 * and then the account screen on that page.
 */
package com.dornero.features.account.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.account.AccountLink
import com.dornero.router.features.account.AccountPage
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

/**
 * Deep link mapper for a given [AccountPage].
 */
internal class PageDeepLinkMapper(private val page: AccountPage) : AuthenticatedUriDeepLinkMapper {

    override val schemes: Array<Scheme> = DeepLinkScheme.appSchemes

    /**
     * The page path serves as the authority, and AccountInitializer skips pages with an empty path
     * before building this mapper.
     */
    override val authority: String = page.path

    /**
     * Matches AccountDeepLinkMapper's result, except that AccountLink receives the page, so the
     * account screen opens on it.
     */
    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> = arrayOf(
        HomesActivityLink(),
        AccountLink(page)
    )
}

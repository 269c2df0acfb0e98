/*
 * Turns login deep links on the app's schemes into a two-link stack, with the welcome link first
 * and the login link second. When the link is a redirect, the redirect target is rebuilt as a
 * UriDeepLink and passed to the login screen as its parameter. Otherwise the login screen gets
 * NoParameter.
 */
package com.garrinia.features.userengagement.login.ui.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.fromUri
import com.dornero.router.deeplink.isRedirect
import com.dornero.router.deeplink.toRedirectUri
import com.dornero.router.features.userengagement.login.LoginActivityLink
import com.dornero.router.features.userengagement.login.LoginParameter
import com.dornero.router.features.userengagement.welcome.WelcomeActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

object LoginDeepLinkMapper : DeepLinkMapper<UriDeepLink> {

    private val path = "login"

    override val authority: String
        get() = path

    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        val loginParameter: LoginParameter = if (deepLink.isRedirect()) {
            LoginParameter.DeepLinkLoginParameter(UriDeepLink.fromUri(deepLink.toRedirectUri()))
        } else {
            LoginParameter.NoParameter
        }
        // The returned array always lists WelcomeActivityLink before LoginActivityLink, whichever
        // parameter was chosen.
        return arrayOf(
            WelcomeActivityLink(),
            LoginActivityLink(loginParameter)
        )
    }

    /**
     * Narrows the inherited match to UriDeepLink instances, the type mapToActivityLinks accepts.
     */
    override fun matches(deepLink: DeepLink): Boolean =
        super.matches(deepLink) && deepLink is UriDeepLink
}

/*
 * Routes AuthenticationDeepLink instances to the welcome screen followed by the login screen,
 * passing the wrapped deep link into the login parameter.
 */
package com.garrinia.features.welcome.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.features.userengagement.login.LoginActivityLink
import com.dornero.router.features.userengagement.login.LoginParameter
import com.dornero.router.features.userengagement.welcome.WelcomeActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.Scheme

object AuthenticationDeepLinkMapper :
    DeepLinkMapper<AuthenticationDeepLink> {

    override fun matches(deepLink: DeepLink): Boolean {
        // The base check alone is not enough; only AuthenticationDeepLink values may reach
        // mapToActivityLinks, whose parameter type requires one.
        return super.matches(deepLink) && deepLink is AuthenticationDeepLink
    }

    override val authority: String get() = PATH

    override val schemes: Array<Scheme> get() = SCHEMES

    @Suppress("UNCHECKED_CAST")
    override fun mapToActivityLinks(deepLink: AuthenticationDeepLink): Array<ActivityLink<ActivityName>> {

        val loginActivityLinkParameter = LoginParameter.DeepLinkLoginParameter(
            deepLink.parameters.deepLink
        )

        // Links are returned welcome first, then login; the unchecked casts widen each link to the
        // shared ActivityLink<ActivityName> element type.
        return arrayOf(
            WelcomeActivityLink() as ActivityLink<ActivityName>,
            LoginActivityLink(loginActivityLinkParameter) as ActivityLink<ActivityName>
        )
    }

    @JvmField
    val SCHEMES: Array<Scheme> = arrayOf(DeepLinkScheme.Internal)
    /**
     * Used both as the authority here and as AuthenticationDeepLink's uri, so the two values
     * match.
     */
    const val PATH: String = "authentication"
}

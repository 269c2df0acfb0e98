/*
 * Maps app-scheme deep links with the creation authority to the registration screens. A matching
 * link yields a welcome screen followed by the step form. When the link carries a redirect, the
 * redirect is parsed into its own URI deep link and handed to the step form as its parameter;
 * otherwise the parameter holds null.
 */
package com.garrinia.features.userengagement.registration.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.fromUri
import com.dornero.router.deeplink.isRedirect
import com.dornero.router.deeplink.toRedirectUri
import com.dornero.router.features.userengagement.registration.StepFormActivityLink
import com.dornero.router.features.userengagement.registration.StepFormParameter
import com.dornero.router.features.userengagement.welcome.WelcomeActivityLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

object CreationDeepLinkMapper : DeepLinkMapper<UriDeepLink> {

    override val authority: String = "creation"

    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()

    /**
     * Runs the inherited check first, then accepts only URI deep links, so mapToActivityLinks,
     * which is typed on UriDeepLink, receives only that subtype.
     */
    override fun matches(deepLink: DeepLink) = super.matches(deepLink) && (deepLink is UriDeepLink)

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        // Only links that report a redirect are converted; fromUri builds the follow-up link from
        // the extracted redirect URI.
        val redirectLink =
            if (deepLink.isRedirect()) UriDeepLink.fromUri(deepLink.toRedirectUri()) else null

        return arrayOf<ActivityLink<ActivityName>>(
            WelcomeActivityLink(),
            StepFormActivityLink(StepFormParameter(redirectLink))
        )
    }
}

package com.dornero.vpcore.route.external.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

/**
 * Maps app-scheme URI deep links with authority "notificationsettings" to the external router
 * activity. The activity receives SingletonParameter, which makes it open the system notification
 * settings for this app.
 */
object NotificationSettingsDeepLinkMapper : DeepLinkMapper<UriDeepLink> {

    override val authority = "notificationsettings"

    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()

    override fun matches(deepLink: DeepLink): Boolean {
        // Only URI deep links pass this check, so object links such as ExternalDeepLink never
        // reach this mapper.
        return super.matches(deepLink) && deepLink is UriDeepLink
    }

    /**
     * The URI's path and query are not read, so any link with this authority leads to the same
     * screen.
     */
    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        return arrayOf(
            ExternalActivityLink(
                ExternalParameter.SingletonParameter
            )
        )
    }
}

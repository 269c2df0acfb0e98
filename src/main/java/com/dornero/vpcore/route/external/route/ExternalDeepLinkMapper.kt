/*
 * Routes in-app ExternalDeepLink objects with authority "external" on the internal scheme straight
 * to the external router activity. The link's parameter is passed through unchanged.
 */
package com.dornero.vpcore.route.external.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalDeepLink
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.Scheme

object ExternalDeepLinkMapper : DeepLinkMapper<ExternalDeepLink> {

    override val authority: String = "external"

    override val schemes: Array<Scheme> = arrayOf(DeepLinkScheme.Internal)

    override fun matches(deepLink: DeepLink): Boolean {
        // The type check is added to the inherited match, so mapToActivityLinks only ever receives
        // an ExternalDeepLink.
        return super.matches(deepLink) && deepLink is ExternalDeepLink
    }

    /**
     * Unlike the browser mapper, this returns a single link and no home screen.
     */
    override fun mapToActivityLinks(deepLink: ExternalDeepLink): Array<ActivityLink<ActivityName>> = arrayOf(ExternalActivityLink(deepLink.parameter))
}

/*
 * Turns an app-scheme deep link with the authority "opendialog" into a dialog link. The normalized
 * first path segment selects the title and text resource strings, which are packed into a
 * DialogActivityParameter.
 */
package com.garrinia.dialogs.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.core.utils.UrlUtils
import com.garrinia.utils.ResourceStrings

class DialogDeepLinkMapper(val iceFox: ResourceStrings) : DeepLinkMapper<UriDeepLink> {

    override val schemes: Array<Scheme> = DeepLinkScheme.appSchemes
    override val authority: String = linkName

    override fun matches(deepLink: DeepLink): Boolean = super.matches(deepLink)

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        // Only the first path segment is used, and when there are no segments firstOrNull passes
        // null to normalize.
        val segments = UrlUtils.normalize(deepLink.pathSegments.firstOrNull())

        val title = iceFox.getStringByKey(ResourceStrings.titleKeyFor(segments))
        val text = iceFox.getStringByKey(ResourceStrings.textKeyFor(segments))

        // A single link is returned, so resolving this deep link opens one DialogActivity.
        return arrayOf(DialogLink(DialogActivityParameter(title, text)))
    }

    companion object {
        const val linkName = "opendialog"
    }
}

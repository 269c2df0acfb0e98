/*
 * Maps an authenticated app-scheme deep link with authority "browser" into a route that opens the
 * home screen and then passes a URL to the external router activity. The URL comes from the first
 * path segment, decoded with URLDecoder as UTF-8.
 */
package com.dornero.vpcore.route.external.route

import android.net.Uri
import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.InvalidDeepLinkParameterException
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import timber.log.Timber
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

internal object BrowserDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    override val authority: String = "browser"

    override val schemes: Array<Scheme> = DeepLinkScheme.getAppSchemes()

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        val pathSegments = deepLink.pathSegments
        val decodedUri = pathSegments.firstOrNull()
            ?.let { try { URLDecoder.decode(it, StandardCharsets.UTF_8.name()) } catch (e: IllegalArgumentException) { null } }
        // A missing segment and a malformed percent escape both end here: the error is logged and
        // only the home screen opens.
        if (decodedUri == null) {
            Timber.e(InvalidDeepLinkParameterException(deepLink))
            return arrayOf(HomesActivityLink())
        }
        // Home comes first in the array, so the external handoff is opened on top of it.
        return arrayOf(HomesActivityLink(), ExternalActivityLink(ExternalParameter.BrowserParameter(Uri.parse(decodedUri))))
    }
}

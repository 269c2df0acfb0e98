/*
 * Maps authenticated app-scheme deep links with the "openwv" authority to the web view screen, or
 * to the main launcher when the path is missing or is not valid percent-encoding. The raw path
 * picks the kind of parameter. A value starting with "http" becomes a URL parameter built from the
 * first path segment. Anything else becomes a lowercased, normalized resource key. Only
 * UriDeepLink instances match, so mapToActivityLinks receives a URI-backed link.
 */
package com.garrinia.features.shared.webview.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.router.features.initui.MainLauncherLink
import com.dornero.router.features.shared.webview.WebViewActivityLink
import com.dornero.router.features.shared.webview.WebViewParameter
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.utils.ResourceStrings
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale

internal object OpenWebViewDeepLinkMapper : AuthenticatedUriDeepLinkMapper {
    override val schemes = DeepLinkScheme.appSchemes

    override val authority = "openwv"

    /**
     * Narrows the inherited match to URI-backed links.
     */
    override fun matches(deepLink: DeepLink) =
            super.matches(deepLink) && deepLink is UriDeepLink

    /**
     * URLDecoder turns "+" into a space and throws IllegalArgumentException on a malformed escape
     * such as a trailing "%" or "%zz".
     */
    internal fun decodeUri(uri: String): String
        = URLDecoder.decode(uri, StandardCharsets.UTF_8.name())

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<ActivityName>> {
        val webviewParam: WebViewParameter
        val uriOrKey = deepLink.parameter.path

        if(uriOrKey.isNullOrEmpty()) return arrayOf(MainLauncherLink)
        // A value that is not valid percent-encoding takes the same way out as a missing one.
        try { decodeUri(uriOrKey) } catch (e: IllegalArgumentException) { return arrayOf(MainLauncherLink) }

        // A value starting with "http" is a URL, anything else is a resource key
        if(uriOrKey.startsWith("http")) {
            // The "http" test runs on the whole still-encoded path, but only the first segment is
            // decoded and used; later segments are dropped.
            val uriWithoutIcon = deepLink.parameter.pathSegments.first()
            webviewParam = WebViewParameter.UrlWithIconParameter(
                    decodeUri(uriWithoutIcon), null)
        } else {
            // Example: a path of "Help%20Page" decodes to "Help Page", is lowercased to "help
            // page", and only then is normalized.
            webviewParam = WebViewParameter.IceFoxKeyParameter(
                    ResourceStrings.normalizeKey(
                            decodeUri(uriOrKey)
                            .toLowerCase(Locale.ROOT)))
        }

        return arrayOf(WebViewActivityLink(webviewParam))
    }
}

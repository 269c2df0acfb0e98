/*
 * Builds UriDeepLink values, resolving each scheme string through DeepLinkScheme.fromValue;
 * parseDeepLink runs Uri.parse on the string first.
 */
package com.dornero.router.deeplink

import android.net.Uri
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

object DeepLinkFactory {

    @JvmStatic
    fun createDeepLink(uri: Uri): UriDeepLink = UriDeepLink(uri) { scheme -> DeepLinkScheme.fromValue(scheme) }

    @JvmStatic
    fun parseDeepLink(uriString: String): UriDeepLink = createDeepLink(Uri.parse(uriString))
}

/*
 * Narrows the mapper to UriDeepLink: matches requires both the inherited check and that the link
 * is a UriDeepLink instance.
 */
package com.dornero.router.deeplink.mappers.authenticated

import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

interface AuthenticatedUriDeepLinkMapper : AuthenticatedDeepLinkMapper<UriDeepLink> {

    override fun matches(deepLink: DeepLink): Boolean {
        return super.matches(deepLink) && deepLink is UriDeepLink
    }
}

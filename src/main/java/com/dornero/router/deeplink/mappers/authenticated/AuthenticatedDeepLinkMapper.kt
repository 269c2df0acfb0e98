/*
 * Sub-interface of DeepLinkMapper whose matches override only delegates to the inherited default,
 * so matching stays unchanged for implementers.
 */
package com.dornero.router.deeplink.mappers.authenticated

import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper

interface AuthenticatedDeepLinkMapper<T: DeepLink>: DeepLinkMapper<T> {

    override fun matches(deepLink: DeepLink): Boolean {
        return super.matches(deepLink)
    }
}

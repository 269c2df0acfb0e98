/*
 * When a link's mapper is an AuthenticatedDeepLinkMapper and the member is not authenticated,
 * replaces the link with an AuthenticationDeepLink wrapping it. All other links pass through
 * untouched.
 */
package com.garrinia.features.deeplink

import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedDeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.chain.DeepLinkInterceptor
import com.dornero.vpcore.route.link.interceptor.Chain
import com.garrinia.features.welcome.route.AuthenticationDeepLink

class LoginRequiredInterceptor(private val authenticationStatus: AuthenticationStatus) :
    DeepLinkInterceptor {

    override fun intercept(
        chain: Chain<DeepLinkMapper<out DeepLink>, DeepLink>,
        mapper: DeepLinkMapper<out DeepLink>,
        link: DeepLink
    ) =
        chain.proceed(
            mapper,
            if (
                mapper is AuthenticatedDeepLinkMapper<*> &&
                !authenticationStatus.isAuthenticated()
            ) {
                // The original link is wrapped rather than dropped. The mapper passed to
                // chain.proceed is the same in both branches.
                AuthenticationDeepLink(link)
            } else {
                link
            }
        )
}

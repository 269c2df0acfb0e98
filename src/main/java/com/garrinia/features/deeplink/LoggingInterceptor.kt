/*
 * Logs each deep link at debug level through Timber and passes it on unchanged.
 */
package com.garrinia.features.deeplink

import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.DeepLinkMapper
import com.dornero.vpcore.route.link.deeplink.chain.DeepLinkInterceptor
import com.dornero.vpcore.route.link.interceptor.Chain
import timber.log.Timber

class LoggingInterceptor : DeepLinkInterceptor {

    override fun intercept(
        chain: Chain<DeepLinkMapper<out DeepLink>, DeepLink>,
        mapper: DeepLinkMapper<out DeepLink>,
        link: DeepLink
    ): DeepLink {
        Timber.d("Routing DeepLink: $link")
        // Returns whatever the rest of the chain produces, so logging never changes the routing
        // result.
        return chain.proceed(mapper, link)
    }
}

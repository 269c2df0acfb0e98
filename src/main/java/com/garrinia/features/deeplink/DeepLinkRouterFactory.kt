/*
 * Builds the app's deep-link pieces: a DeepLinkUri for a scheme, the app scheme read from string
 * resources, and a Router from the shared RouterHolder with login and logging interceptors
 * attached.
 */
package com.garrinia.features.deeplink

import android.content.Context
import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.RouterHolder
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.garrinia.R
import com.garrinia.authentication.LoginStatusManager

object DeepLinkRouterFactory {

    @JvmStatic
    fun createDeepLinkUri(scheme: Scheme): DeepLinkUri {
        return DeepLinkUri(scheme = scheme.value)
    }

    @JvmStatic
    fun createRouter(loginStatusProvider: LoginStatusManager): Router {
        val memberLoginStatusProvider = MemberAuthenticationStatus(loginStatusProvider)
        val loginRequiredInterceptor = LoginRequiredInterceptor(memberLoginStatusProvider)

        // The login interceptor is added before the logging one. Login state is read from the
        // manager each time a link is routed, not when the router is built.
        return RouterHolder.getInstance().addInterceptor(loginRequiredInterceptor)
            .addInterceptor(LoggingInterceptor()).build()
    }

    @JvmStatic
    fun getScheme(context: Context): Scheme {
        return DeepLinkScheme.fromValue(context.getString(R.string.deep_link_scheme))
    }
}

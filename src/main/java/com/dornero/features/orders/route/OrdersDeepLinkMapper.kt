/*
 * Turns an authenticated deep link with the "orders" authority into an activity stack of home
 * followed by an orders screen. PreferenceFlags chooses between the native orders screen and the
 * web view version. One shared instance is registered with the router by OrdersInitializer.
 */
package com.dornero.features.orders.route

import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.mappers.authenticated.AuthenticatedUriDeepLinkMapper
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityName
import com.dornero.vpcore.route.link.deeplink.Scheme
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.datasource.PreferenceFlags
import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.postsales.orders.OrdersActivityLink
import com.dornero.router.features.postsales.orders.OrdersWebViewActivityLink

class OrdersDeepLinkMapper : AuthenticatedUriDeepLinkMapper {

    public override val authority: String
        get() = path

    override val schemes: Array<Scheme> get() = OrdersDeepLinkMapper.schemes

    override fun mapToActivityLinks(deepLink: UriDeepLink): Array<ActivityLink<out ActivityName>> {
        // The flag is read on every mapping, so a change takes effect on the next deep link
        // without re-registering.
        val ordersActivity = if (PreferenceFlags.isOrderRefont()) {
            OrdersActivityLink()
        } else {
            OrdersWebViewActivityLink()
        }
        // Home comes first and the orders screen second, the same ordering the premium mapper
        // uses.
        return arrayOf(HomesActivityLink(), ordersActivity)
    }

    companion object {

        val instance = OrdersDeepLinkMapper()

        /**
         * Accepts the app-wide scheme set, whereas the premium mapper accepts a single scheme.
         */
        private val schemes: Array<Scheme> = DeepLinkScheme.appSchemes
        val path: String = "orders"
    }
}

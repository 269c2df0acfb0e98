/*
 * Builds the Intent that opens the orders screen through the injected Router, choosing between a
 * native orders activity and a web-view one.
 */
package com.garrinia.router.intentbuilder.postsales

import android.content.Context
import android.content.Intent
import com.dornero.router.features.postsales.orders.OrdersActivityLink
import com.dornero.router.features.postsales.orders.OrdersActivityParameter
import com.dornero.router.features.postsales.orders.OrdersWebViewActivityLink
import com.dornero.vpcore.route.Router

/**
 * Class in charge of building the Intent to open the orders screen
 **/
class OrdersIntentBuilder(private val router: Router) {

	fun buildIntent(
		useNativeOrders: Boolean,
		context: Context,
		shouldDisplayRating: Boolean = false
	): Intent {
		// The rating flag only reaches the native screen.
		return if (useNativeOrders) {
			router.createIntent(
				context,
				OrdersActivityLink(OrdersActivityParameter(shouldDisplayRating))
			)
		} else {
			// The web-view link takes no parameters, so shouldDisplayRating is dropped on this
			// path.
			router.createIntent(context, OrdersWebViewActivityLink())
		}
	}
}

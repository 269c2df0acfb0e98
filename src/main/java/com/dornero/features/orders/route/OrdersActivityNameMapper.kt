/*
 * Resolves an orders-feature activity name to the Activity class to launch and exposes every name
 * it handles. A single shared instance is registered with the router by OrdersInitializer.
 */
package com.dornero.features.orders.route

import android.app.Activity
import com.dornero.features.orders.OrdersActivity
import com.dornero.features.orders.OrdersWebViewActivity
import com.dornero.features.orders.detail.webview.OrderDetailWebViewActivity
import com.dornero.router.features.postsales.orders.OrdersActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

class OrdersActivityNameMapper : ActivityNameMapper<OrdersActivityName> {

    override fun getNames(): Array<OrdersActivityName> = activityNames

    override fun getActivityClass(activityLink: ActivityLink<out OrdersActivityName>): Class<out Activity> {
        // The when has no else branch over the enum, so adding an OrdersActivityName value stops
        // compilation until it is mapped here.
        return when (activityLink.activityName) {
            OrdersActivityName.OrdersActivity -> OrdersActivity::class.java
            OrdersActivityName.OrdersWebViewActivity -> OrdersWebViewActivity::class.java
            OrdersActivityName.OrderDetailWebViewActivity -> OrderDetailWebViewActivity::class.java
        }
    }

    companion object {
        val instance = OrdersActivityNameMapper()

        /**
         * The values array is built once and returned by getNames on every call.
         */
        val activityNames = OrdersActivityName.values()
    }
}

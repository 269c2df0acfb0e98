/*
 * Enum of three ActivityName constants for this package's screens; getAll returns all three in
 * declaration order, in a new array on each call.
 */
package com.dornero.router.features.postsales.orders;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum OrdersActivityName implements ActivityName {
    OrdersActivity, OrdersWebViewActivity, OrderDetailWebViewActivity;

    public static OrdersActivityName[] getAll() {
        return new OrdersActivityName[]{OrdersActivity, OrdersWebViewActivity, OrderDetailWebViewActivity};
    }
}

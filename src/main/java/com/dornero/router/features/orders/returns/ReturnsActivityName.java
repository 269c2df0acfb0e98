/*
 * Enum of three ActivityName constants for this package's screens; getAll returns all three in
 * declaration order, in a new array on each call.
 */
package com.dornero.router.features.orders.returns;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum ReturnsActivityName implements ActivityName {
    RevampReturnOrderActivity, RegainReturnActivity, ReturnOrderActivity;

    public static ReturnsActivityName[] getAll() {
        return new ReturnsActivityName[]{RevampReturnOrderActivity, RegainReturnActivity, ReturnOrderActivity};
    }
}

/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * with its single constant.
 */
package com.dornero.router.features.orderpipe.billingview;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum BillingActivityName implements ActivityName {
    BillingActivity;

    public static BillingActivityName[] getAll() {
        return new BillingActivityName[]{BillingActivity};
    }
}

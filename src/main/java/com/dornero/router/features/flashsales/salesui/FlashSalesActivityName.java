/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * with its single constant.
 */
package com.dornero.router.features.flashsales.salesui;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum FlashSalesActivityName implements ActivityName {
    FlashSalesActivity;

    public static FlashSalesActivityName[] getAll() {
        return new FlashSalesActivityName[]{FlashSalesActivity};
    }
}

/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * with its single constant.
 */
package com.dornero.router.features.orderpipe.promotionsview;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum PromotionActivityName implements ActivityName {
    PromotionActivity;

    public static PromotionActivityName[] getAll() {
        return new PromotionActivityName[]{PromotionActivity};
    }
}

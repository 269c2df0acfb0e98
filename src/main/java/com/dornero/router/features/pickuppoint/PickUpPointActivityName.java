/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * with its single constant.
 */
package com.dornero.router.features.pickuppoint;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum PickUpPointActivityName implements ActivityName {
    PickUpPointActivity;

    public static PickUpPointActivityName[] getAll() {
        return new PickUpPointActivityName[]{PickUpPointActivity};
    }
}

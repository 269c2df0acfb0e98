/*
 * Enum of two ActivityName constants; getAll returns both in declaration order, in a new array on
 * each call.
 */
package com.dornero.router.features.homeui;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum HomeUiActivityName implements ActivityName {
    HomesActivity,
    OperationInfoActivity;

    public static HomeUiActivityName[] getAll() {
        return new HomeUiActivityName[]{HomesActivity, OperationInfoActivity};
    }
}

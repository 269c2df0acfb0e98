/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a fresh
 * array holding its one constant.
 */
package com.dornero.router.features.orderpipe.confirmationview;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum ConfirmationActivityName implements ActivityName {
    ConfirmationActivity;

    public static ConfirmationActivityName[] getAll() {
        return new ConfirmationActivityName[]{ConfirmationActivity};
    }
}

/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * holding its one constant.
 */
package com.dornero.router.features.about;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum AboutAppActivityName implements ActivityName {
    AboutAppActivity;

    public static AboutAppActivityName[] getAll() {
        return new AboutAppActivityName[]{AboutAppActivity};
    }
}

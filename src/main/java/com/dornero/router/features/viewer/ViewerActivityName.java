/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * with its single constant.
 */
package com.dornero.router.features.viewer;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum ViewerActivityName implements ActivityName {
    ViewerActivity;

    public static ViewerActivityName[] getAll() {
        return new ViewerActivityName[]{ViewerActivity};
    }
}

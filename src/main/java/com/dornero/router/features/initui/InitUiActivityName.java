/*
 * Enum of two ActivityName constants; getAll returns both in declaration order, in a new array on
 * each call.
 */
package com.dornero.router.features.initui;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum InitUiActivityName implements ActivityName {
    MainLauncherActivity,
    InitScreenActivity;

    public static InitUiActivityName[] getAll() {
        return new InitUiActivityName[]{MainLauncherActivity, InitScreenActivity};
    }
}

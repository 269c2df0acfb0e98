/*
 * Enum of two ActivityName constants for this package's screens; getAll returns both in
 * declaration order, in a new array on each call.
 */
package com.dornero.router.features.userengagement.login;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum LoginActivityName implements ActivityName {
    LoginActivity, LoginRedirectionActivity;

    public static LoginActivityName[] getAll() {
        return new LoginActivityName[]{LoginActivity, LoginRedirectionActivity};
    }
}

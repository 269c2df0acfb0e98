/*
 * Enum of four ActivityName constants for this package's screens, with getAll listing them for
 * callers.
 */
package com.dornero.router.features.userengagement.welcome;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum WelcomeActivityName implements ActivityName {
    WelcomeActivity,
    WelcomeVoucherActivity,
    CrmOptInActivity,
    EmailOptInActivity;

    /**
     * The array is rebuilt on each call in declaration order, matching values().
     */
    public static WelcomeActivityName[] getAll() {
        return new WelcomeActivityName[]{
                WelcomeActivity,
                WelcomeVoucherActivity,
                CrmOptInActivity,
                EmailOptInActivity
        };
    }
}

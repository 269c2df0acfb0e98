/*
 * Enum of two ActivityName constants for this package's screens; getAll returns both in
 * declaration order, in a new array on each call.
 */
package com.dornero.router.features.userengagement.registration;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum RegistrationActivityName implements ActivityName {
    StepFormActivity, FacebookRegistration;

    public static RegistrationActivityName[] getAll() {
        return new RegistrationActivityName[]{StepFormActivity, FacebookRegistration};
    }
}

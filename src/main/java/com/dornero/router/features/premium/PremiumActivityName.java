/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * with its single constant.
 */
package com.dornero.router.features.premium;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum PremiumActivityName implements ActivityName {
    LoyaltyLandingPageActivity;

    public static PremiumActivityName[] getAll() {
        return new PremiumActivityName[] { LoyaltyLandingPageActivity };
    }
}

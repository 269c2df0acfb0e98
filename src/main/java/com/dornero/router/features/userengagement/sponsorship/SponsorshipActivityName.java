/*
 * Enum of the screen names this package exposes as ActivityName values; getAll returns a new array
 * holding its single constant.
 */
package com.dornero.router.features.userengagement.sponsorship;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum SponsorshipActivityName implements ActivityName {
    SponsorshipActivity;

    public static SponsorshipActivityName[] getAll() {
        return new SponsorshipActivityName[]{SponsorshipActivity};
    }
}

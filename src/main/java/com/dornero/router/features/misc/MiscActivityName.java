/*
 * Enum of four ActivityName constants for this package's screens; getAll returns all four in
 * declaration order, in a new array on each call.
 */
package com.dornero.router.features.misc;

import com.dornero.vpcore.route.link.activity.ActivityName;

public enum MiscActivityName implements ActivityName {
    LegalNoticeActivity,
    MediationActivity,
    PrivacyPolicyPdfActivity,
    LegalTermsActivity;

    public static MiscActivityName[] getAll() {
        return new MiscActivityName[]{LegalNoticeActivity, MediationActivity, PrivacyPolicyPdfActivity, LegalTermsActivity};
    }
}

package com.dornero.vpcore.notification.airship;

import com.urbanairship.UAirship;

/**
 * Singleton that pushes the current user's profile to Airship.
 */
public final class AirshipUpdater {
    public static final AirshipUpdater INSTANCE = new AirshipUpdater();

    // Sends the member id and profile attributes to Airship when attributes are given
    public final void updateUserProfile(AirshipAttributes attributes) {
        UAirship airship = UAirship.G();
        // Runs on every call, before the null check, so it applies even when no attributes are
        // given.
        airship.w().S(true);
        if (attributes != null) {
            // The member id is sent before the attribute batch; the batch holds one string and
            // five other values.
            airship.q().y(attributes.getMemberId());
            airship.l().y()
                    .g("siteId", attributes.getSiteId())
                    .i("firstName", attributes.getFirstName())
                    .g("genderId", attributes.getGenderId())
                    .g("segmentId", attributes.getSegmentId())
                    .g("subSegmentIdDailyUE", attributes.getSubSegmentIdDaily())
                    .g("subSegmentIdMonthlyUE", attributes.getSubSegmentIdMonthly())
                    .a();
        }
    }
}

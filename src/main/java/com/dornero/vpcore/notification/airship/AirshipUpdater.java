/*
 * Singleton that pushes notification settings and profile data to the shared Airship instance;
 * with attributes it identifies the contact by member id and writes six channel attributes in one
 * edit.
 */
package com.dornero.vpcore.notification.airship;

import com.urbanairship.UAirship;

public final class AirshipUpdater {
    public static final AirshipUpdater INSTANCE = new AirshipUpdater();

    // Sends the member id and profile attributes to Airship when attributes are given
    public final void updateUserProfile(AirshipAttributes attributes) {
        UAirship airship = UAirship.shared();
        // Runs before the null check, so a call with null attributes still turns user
        // notifications on.
        airship.getPushManager().setUserNotificationsEnabled(true);
        if (attributes != null) {
            airship.getContact().identify(attributes.getMemberId());
            // The attribute edits are collected by the editor and take effect together only at the
            // final apply call.
            airship.getChannel().editAttributes()
                    .setAttribute("siteId", attributes.getSiteId())
                    .setAttribute("firstName", attributes.getFirstName())
                    .setAttribute("genderId", attributes.getGenderId())
                    .setAttribute("segmentId", attributes.getSegmentId())
                    .setAttribute("subSegmentIdDailyUE", attributes.getSubSegmentIdDaily())
                    .setAttribute("subSegmentIdMonthlyUE", attributes.getSubSegmentIdMonthly())
                    .apply();
        }
    }
}

/*
 * Maps a Member to the attributes object used for notifications; toAirshipUser only delegates to
 * mapToAirshipUser.
 */
package com.garrinia.app.initializers.member;

import com.dornero.vpcore.notification.airship.AirshipAttributes;
import com.garrinia.model.Member;

public final class AirshipUserMapper {

    public static final AirshipAttributes toAirshipUser(Member member) {
        return mapToAirshipUser(member);
    }

    public static final AirshipAttributes mapToAirshipUser(Member member) {
        // The member id becomes a string, so 42 becomes "42". A null first name becomes the text
        // "undefined", and the other fields pass through unchanged. A null member throws
        // NullPointerException on the first field read.
        return new AirshipAttributes(
                String.valueOf(member.memberId),
                member.siteId,
                member.firstName == null ? "undefined" : member.firstName,
                member.genderId,
                member.segmentId,
                member.subSegmentIdDaily,
                member.subSegmentIdMonthly
        );
    }

}

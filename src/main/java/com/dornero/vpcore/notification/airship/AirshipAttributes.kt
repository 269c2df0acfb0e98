/*
 * Value type grouping a member id, a first name, and integer site, gender and segment ids.
 */
package com.dornero.vpcore.notification.airship

data class AirshipAttributes(
    val memberId: String,
    val siteId: Int,
    val firstName: String,
    val genderId: Int,
    val segmentId: Int,
    val subSegmentIdDaily: Int,
    val subSegmentIdMonthly: Int,
)

/*
 * Holds member fields that are all var, so a caller can change any of them after construction.
 */
package com.garrinia.vpcore.tracking.model

import java.util.Date

/**
 * Only birthDate, gender and deliveryPassActive have defaults (null, "NA", false), so every other
 * field must be passed.
 */
data class MemberTrackingData(
    var memberId: Int,
    var firstName: String,
    var birthDate: Date? = null,
    var orderNumber: Int,
    var segmentId: Int,
    var segmentIdDaily: Int,
    var segmentIdMonthly: Int,
    var subSegmentIdDaily: Int,
    var subSegmentIdMonthly: Int,
    var gender: String = "NA",
    var deliveryPassActive: Boolean = false
)

/*
 * Describes one weekday's opening window for a pickup point.
 */
package com.dornero.features.returns.returns.domain.model

import java.util.Date

/**
 * Lunch start and end may be null, apart from the hasLunchTime flag.
 */
data class PickupPointOpenHours(
    val weekdayIndex: Int,
    val opening: Date,
    val closing: Date,
    val lunchTimeStart: Date?,
    val lunchTimeEnd: Date?,
    val closed: Boolean,
    val status: Boolean,
    val hasLunchTime: Boolean
)

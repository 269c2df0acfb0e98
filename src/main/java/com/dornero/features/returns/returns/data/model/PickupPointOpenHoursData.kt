/*
 * Holds one opening-hours entry of a pickup point, with times kept as strings.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

@Keep
data class PickupPointOpenHoursData(
    val weekday: Int? = null,
    val opening: String? = null,
    val closing: String? = null,
    val lunchTimeStart: String? = null,
    val lunchTimeEnd: String? = null,
    val closed: Boolean? = null,
    val status: Boolean? = null,
    val rawValue: Any? = null
)

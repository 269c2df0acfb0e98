package com.dornero.pickuppoint.domain.abstraction.dto

/**
 * A time of day, as the pickup point search answers it.
 */
interface OpeningHour {
    val hour: Int
    val minute: Int
    val nano: Int
    val second: Int
}

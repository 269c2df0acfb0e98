/*
 * One day's opening times: up to two opening and closing pairs, each time optional.
 */
package com.dornero.pickuppoint.domain.abstraction.dto

interface OpeningHoursInfo {
    val day: String

    val firstOpening: OpeningHour?

    val firstClosing: OpeningHour?

    val secondOpening: OpeningHour?

    val secondClosing: OpeningHour?
}

/*
 * A pickup point: its ids, name, postal address, coordinates as doubles, and opening times for
 * each listed day.
 */
package com.dornero.pickuppoint.domain.abstraction.dto

interface PickUpPoint {
    val id: String

    val carrierId: String

    val name: String

    val address: String

    val city: String

    val zipCode: String

    val latitude: Double

    val longitude: Double

    val openingInfo: List<OpeningHoursInfo>
}

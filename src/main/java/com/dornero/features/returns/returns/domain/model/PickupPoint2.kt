/*
 * Holds one pickup point as an immutable value: identity, distance, carrier, contact and address
 * fields, coordinates, and its weekly opening schedules. Equality, hashing and copy come from the
 * data class. Only the string form is written by hand, and it prints every constructor property in
 * declaration order.
 */
package com.dornero.features.returns.returns.domain.model

/**
 * A null deliveryCarrier prints as null in the string form. Schedules print through each
 * PickupPointOpenHours data class string form, in stored list order.
 */
data class PickupPoint2(
    val id: String,
    val pointOfInterestId: Long,
    val distance: Float,
    val inseeCode: String,
    val companyName: String,
    val deliveryCarrier: DeliveryCarrier?,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String,
    val address3: String,
    val zipCode: String,
    val city: String,
    val digicode: String,
    val floor: String,
    val state: String,
    val countryId: Long,
    val countryName: String,
    val phoneNumber: String,
    val latitude: Double,
    val longitude: Double,
    val telephone: String,
    val pickUpHoursLabel: String,
    val email: String,

    val schedules: List<PickupPointOpenHours>,

    val deliveryMode: Int
) {
    // String form uses the domain name PickupPoint rather than the class name.
    override fun toString(): String =
        "PickupPoint(id=$id, pointOfInterestId=$pointOfInterestId, distance=$distance, inseeCode=$inseeCode" +
            ", companyName=$companyName, deliveryCarrier=$deliveryCarrier, firstName=$firstName, lastName=$lastName" +
            ", address1=$address1, address2=$address2, address3=$address3, zipCode=$zipCode, city=$city" +
            ", digicode=$digicode, floor=$floor, state=$state, countryId=$countryId, countryName=$countryName" +
            ", phoneNumber=$phoneNumber, latitude=$latitude, longitude=$longitude, telephone=$telephone" +
            ", pickUpHoursLabel=$pickUpHoursLabel, email=$email, schedules=$schedules, deliveryMode=$deliveryMode)"
}

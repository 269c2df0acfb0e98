/*
 * Maps a pickup point from the data layer to the domain model. Each absent scalar becomes an empty
 * string or zero, so those domain fields are non-null. Carrier and opening-hours conversion go to
 * the two injected mappers.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.PickupPointData
import com.dornero.features.returns.returns.domain.model.PickupPoint2

class PickupPointMapper(
    private val pickupPointOpenHoursMapper: PickupPointOpenHoursMapper,
    private val deliveryCarrierMapper: DeliveryCarrierMapper,
) {

    fun toDomain(pickupPointData: PickupPointData): PickupPoint2 {
        // Some fields are renamed on the way: proximity becomes distance and name becomes
        // firstName. An absent latitude or longitude becomes 0.0, which can't be told apart from a
        // real zero coordinate. Only deliveryCarrier stays null when absent, while a null
        // schedules list becomes an empty list whose entries PickupPointOpenHoursMapper would
        // otherwise parse one by one.
        return PickupPoint2(
            id = pickupPointData.id.orEmpty(),
            pointOfInterestId = pickupPointData.pointOfInterestId ?: 0L,
            distance = pickupPointData.proximity ?: 0f,
            inseeCode = pickupPointData.inseeCode.orEmpty(),
            companyName = pickupPointData.companyName.orEmpty(),
            deliveryCarrier = pickupPointData.deliveryCarrier?.let { deliveryCarrierMapper.toDeliveryCarrier(it) },
            firstName = pickupPointData.name.orEmpty(),
            lastName = pickupPointData.lastName.orEmpty(),
            address1 = pickupPointData.address1.orEmpty(),
            address2 = pickupPointData.address2.orEmpty(),
            address3 = pickupPointData.address3.orEmpty(),
            zipCode = pickupPointData.zipCode.orEmpty(),
            city = pickupPointData.city.orEmpty(),
            digicode = pickupPointData.digicode.orEmpty(),
            floor = pickupPointData.floor.orEmpty(),
            state = pickupPointData.state.orEmpty(),
            countryId = pickupPointData.countryId ?: 0,
            countryName = pickupPointData.countryName.orEmpty(),
            phoneNumber = pickupPointData.phoneNumber.orEmpty(),
            latitude = pickupPointData.latitude ?: 0.0,
            longitude = pickupPointData.longitude ?: 0.0,
            telephone = pickupPointData.telephone.orEmpty(),
            pickUpHoursLabel = pickupPointData.pickUpHoursLabel.orEmpty(),
            email = pickupPointData.email.orEmpty(),
            schedules = pickupPointData.schedules?.map(pickupPointOpenHoursMapper::toDomain).orEmpty(),
            deliveryMode = pickupPointData.deliveryMode ?: 0
        )
    }
}

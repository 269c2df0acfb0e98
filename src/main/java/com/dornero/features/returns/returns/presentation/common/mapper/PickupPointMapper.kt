/*
 * Turns a domain PickupPoint2 into a list item for the pickup point picker. The optional carrier
 * is mapped to its presentation form and also used to look up an icon resource. Each opening-hours
 * entry is passed to PickupPointOpenHoursMapper. Address and city text are lower-cased and then
 * capitalized, while the company name is upper-cased. Distance is supplied both raw as a string
 * and formatted for display by formatDistance.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.PickupPoint2
import com.dornero.features.returns.returns.presentation.common.manager.DeliveryCarrierIconManager
import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem
import com.garrinia.core.utils.kotlinx.lang.capitalize

class PickupPointMapper(
    private val pickupPointOpenHoursMapper: PickupPointOpenHoursMapper,
    private val deliveryCarrierMapper: DeliveryCarrierMapper,
    private val deliveryCarrierIconManager: DeliveryCarrierIconManager
) {

    /**
     * At or above 1000 the value is divided by 1000 and shown with two decimals and "Km", so 1534
     * becomes "1.53 Km". Below that it is rounded to whole units with "m", so 999.6 shows as "1000
     * m". String.format uses the default locale, so the decimal separator may be a comma.
     */
    fun formatDistance(distance: Float): String =
        if (distance >= 1000) {
            String.format("%.2f Km", (distance / 1000))
        } else {
            String.format("%.0f m", distance)
        }

    fun toPresentation(pickupPoint: PickupPoint2): PickupPointListItem.PickupPointPresentation {

        val deliveryCarrier = pickupPoint.deliveryCarrier?.let {
            deliveryCarrierMapper.toPresentation(it)
        }

        // The icon manager receives the domain carrier, not the mapped one. When there is no
        // carrier the icon resource falls back to 0.
        val carrierIconResource = pickupPoint.deliveryCarrier?.let { deliveryCarrier ->
            deliveryCarrierIconManager.getCarrierIconResource(deliveryCarrier)
        } ?: 0

        // Mapping of opening hours entities to their respective presentation models.
        val openHoursPresentation = pickupPoint.schedules.map { pickupPointOpenHoursMapper.toPresentation(it) }

        // The raw distance field is Float.toString, e.g. "1534.0", separate from
        // distanceFormatted. zipCity joins the zip code and the same normalized city text with one
        // space.
        return PickupPointListItem.PickupPointPresentation(
            id = pickupPoint.id,
            pointOfInterestId = pickupPoint.pointOfInterestId,
            distance = pickupPoint.distance.toString(),
            inseeCode = pickupPoint.inseeCode,
            companyName = pickupPoint.companyName.uppercase(),
            deliveryCarrierPresentation = deliveryCarrier,
            firstName = pickupPoint.firstName,
            lastName = pickupPoint.lastName,
            address1 = pickupPoint.address1.lowercase().capitalize(),
            address2 = pickupPoint.address2.lowercase().capitalize(),
            address3 = pickupPoint.address3.lowercase().capitalize(),
            zipCode = pickupPoint.zipCode,
            city = pickupPoint.city.lowercase().capitalize(),
            digicode = pickupPoint.digicode,
            floor = pickupPoint.floor,
            state = pickupPoint.state,
            countryId = pickupPoint.countryId,
            countryName = pickupPoint.countryName,
            phoneNumber = pickupPoint.phoneNumber,
            latitude = pickupPoint.latitude,
            longitude = pickupPoint.longitude,
            telephone = pickupPoint.telephone,
            pickUpHoursLabel = pickupPoint.pickUpHoursLabel,
            email = pickupPoint.email,
            schedules = openHoursPresentation,
            deliveryMode = pickupPoint.deliveryMode,
            pickupPointIcon = carrierIconResource,
            zipCity = "${pickupPoint.zipCode} ${pickupPoint.city.lowercase().capitalize()}",
            distanceFormatted = formatDistance(pickupPoint.distance)
        )
    }

}

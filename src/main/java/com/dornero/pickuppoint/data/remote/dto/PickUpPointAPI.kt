/*
 * Models one remote pickup point and exposes it through the domain PickUpPoint interface. Opening
 * hours arrive as a map keyed by day, and openingInfo flattens that map into a list. Country code,
 * province, type and additional data are not part of that interface.
 */
package com.dornero.pickuppoint.data.remote.dto

import androidx.annotation.Keep
import com.dornero.pickuppoint.domain.abstraction.dto.OpeningHoursInfo
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPoint
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointType

@Keep
data class PickUpPointAPI(
    val additionalData: HashMap<String, String>,
    override val address: String,
    override val carrierId: String,
    override val city: String,
    val countryCode: String,
    override val id: String,
    override val latitude: Double,
    override val longitude: Double,
    override val name: String,
    val openingHours: HashMap<String, OpeningHoursInfoAPI>,
    val provinceName: String,
    val type: PickUpPointType,
    override val zipCode: String
) : PickUpPoint{
    /**
     * Recomputed on every read, so each access builds a new list. Its order follows HashMap
     * iteration, not weekday order, and each entry's day comes from the map key.
     */
    override val openingInfo: List<OpeningHoursInfo>
        get() = getOpeningInfoList()

    // Rebuilds each entry with the map key as its day
    private fun getOpeningInfoList() : List<OpeningHoursInfo> =
        openingHours.toList().map { (day, hours) ->
            OpeningHoursInfoAPI(day, hours.firstOpening, hours.firstClosing, hours.secondOpening, hours.secondClosing) }
}

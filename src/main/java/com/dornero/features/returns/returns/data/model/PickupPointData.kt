/*
 * Holds one pickup point as Gson reads it from JSON: address, contact details, coordinates and its
 * opening-hour entries. Properties match JSON keys by name, except poiId and pickUpPictoClassName,
 * which @SerializedName maps to other property names.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PickupPointData(
    val id: String? = null,
    @SerializedName("poiId") val pointOfInterestId: Long? = null,
    val companyName: String? = null,
    val name: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val address3: String? = null,
    val zipCode: String? = null,
    val inseeCode: String? = null,
    val city: String? = null,
    val phoneNumber: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val proximity: Float? = null,
    @SerializedName("pickUpPictoClassName") val deliveryCarrier: DeliveryCarrierData? = null,
    val lastName: String? = null,
    val digicode: String? = null,
    val floor: String? = null,
    val state: String? = null,
    val countryId: Long? = null,
    val countryName: String? = null,
    val telephone: String? = null,
    val pickUpHoursLabel: String? = null,
    val email: String? = null,
    val schedules: List<PickupPointOpenHoursData>? = null,
    val deliveryMode: Int? = null
)

/*
 * Request body for registration that Gson serialises, sending partnerId as massMailingPartnerId
 * and advertisingId as deviceUID.
 */
package com.garrinia.features.userengagement.registration.data.registration.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these properties, which Gson reads by reflection;
 * advertisingId is an empty string unless a value is given.
 */
@Keep
data class RegistrationBodyEntity(
    val siteId: Int?,
    @SerializedName("massMailingPartnerId")
    val partnerId: Int?,
    @SerializedName("deviceUID")
    val advertisingId: String = "",
    val operationCode: String?,
    val civility: Int?,
    val firstName: String?,
    val lastName: String?,
    val birthdayDate: String?,
    val email: String?,
    val password: String?,
    val crmOptIn: Boolean?,
    val partnerOptIn: Boolean?,
    val doubleOptIn: Boolean?,
    val isFromBrandAcquisition: Boolean?,
    val sponsorshipCode: String?,
    val thirdPartyId: String?,
    val thirdPartyTypeId: Int?,
)

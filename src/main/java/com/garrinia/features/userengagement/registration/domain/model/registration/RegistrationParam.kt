/*
 * Carries the inputs for one registration request as an immutable data class. Only signUpMethod
 * and siteId must be given. Every other field defaults to null, except advertisingId, which
 * defaults to an empty string. Callers can use named arguments or copy() to set just the values
 * they have.
 */
package com.garrinia.features.userengagement.registration.domain.model.registration

import java.util.Date

data class RegistrationParam(
        val signUpMethod: String,
        val siteId: Int,
        val partnerId: Int? = null,
        val advertisingId: String = "",
        val operationCode: String? = null,
        val civility: Int? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val birthdayDate: Date? = null,
        val email: String? = null,
        val password: String? = null,
        val crmOptIn: Boolean? = null,
        val partnerOptIn:Boolean? = null,
        val doubleOptIn:Boolean? = null,
        val isFromBrandAcquisition:Boolean? = null,
        val sponsorshipCode: String? = null,
        val thirdPartyId:String? = null,
        val thirdPartyTypeId: Int? = null
)

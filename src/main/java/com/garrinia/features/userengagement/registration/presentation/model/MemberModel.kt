/*
 * Builds a flat member record from registration input, putting a default in place of each missing
 * value.
 */
package com.garrinia.features.userengagement.registration.presentation.model

import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam
import com.garrinia.model.annotation.GenderType
import java.util.Date

data class MemberModel(
    val siteId: Int,
    val memberId: Int,
    @GenderType val genderType: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val birthDate: Date?,
    val isPartnerOptIn: Boolean,
    val isInformativeOptOut: Boolean,
    val isSponsored: Boolean,
    val isNewCustomer: Boolean
) {
    companion object MemberModelFactory {
        /**
         * A null civility becomes -1, null strings become empty, and null opt-ins become false.
         * isInformativeOptOut takes crmOptIn, isSponsored is true only for a non-blank
         * thirdPartyId (so "  " gives false), isNewCustomer is always true, and memberId comes
         * from the caller.
         */
        fun fromRegistrationParam(registrationParam: RegistrationParam, memberId: Int) =
            MemberModel(
                registrationParam.siteId,
                memberId,
                registrationParam.civility ?: -1,
                registrationParam.firstName ?: "",
                registrationParam.lastName ?: "",
                registrationParam.email ?: "",
                registrationParam.password ?: "",
                registrationParam.birthdayDate,
                registrationParam.partnerOptIn ?: false,
                registrationParam.crmOptIn ?: false,
                registrationParam.thirdPartyId?.run { isNotBlank() } ?: false,
                true
            )
    }
}

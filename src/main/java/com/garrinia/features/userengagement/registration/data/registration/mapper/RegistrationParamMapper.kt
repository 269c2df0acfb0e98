/*
 * Converts the domain registration request into the data-layer body entity, copying each field
 * across under the same name. Only the birth date changes form and becomes a text date. All other
 * fields pass through as they are, including the password, the opt-in flags and the third-party
 * ids. The mapper keeps no state, so one instance can serve any number of calls.
 */
package com.garrinia.features.userengagement.registration.data.registration.mapper

import com.garrinia.core.utils.DateUtils2
import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationBodyEntity
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam

class RegistrationParamMapper {

    fun toBodyEntity(registrationParam: RegistrationParam): RegistrationBodyEntity {
        return with(registrationParam) {
            // The birth date is rendered with the yyyy-MM-dd pattern: the year comes first, then
            // the month, then the day, each at its fixed width.
            RegistrationBodyEntity(
                siteId = siteId,
                partnerId = partnerId,
                advertisingId = advertisingId,
                operationCode = operationCode,
                civility = civility,
                firstName = firstName,
                lastName = lastName,
                birthdayDate = DateUtils2.formatWithPattern(birthdayDate, "yyyy-MM-dd"),
                email = email,
                password = password,
                crmOptIn = crmOptIn,
                partnerOptIn = partnerOptIn,
                doubleOptIn = doubleOptIn,
                isFromBrandAcquisition = isFromBrandAcquisition,
                sponsorshipCode = sponsorshipCode,
                thirdPartyId = thirdPartyId,
                thirdPartyTypeId = thirdPartyTypeId
            )
        }
    }
}

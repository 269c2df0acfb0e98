/*
 * Copies the domain EmailValidationParam into the EmailValidationEntity used by the data layer,
 * field for field.
 */
package com.garrinia.features.userengagement.registration.data.validation.mapper

import com.garrinia.features.userengagement.registration.data.validation.entity.EmailValidationEntity
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationParam

class EmailValidationParamMapper {

    /**
     * Delegates to toEntity, so both public methods give the same result.
     */
    fun mapParam(emailValidationParam: EmailValidationParam): EmailValidationEntity {
        return toEntity(emailValidationParam)
    }

    /**
     * Only siteId and email are copied, and no checks are made on them.
     */
    fun toEntity(param: EmailValidationParam) = EmailValidationEntity(
            siteId = param.siteId,
            email = param.email
    )

}

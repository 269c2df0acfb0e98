/*
 * Implements the email validation remote store by splitting the entity into its site id and email
 * and asking the service whether a member already exists.
 */
package com.garrinia.features.userengagement.registration.remote.validation

import com.garrinia.features.userengagement.registration.data.validation.entity.EmailValidationEntity
import com.garrinia.features.userengagement.registration.data.validation.entity.EmailValidationResponseEntity
import com.garrinia.features.userengagement.registration.data.validation.remotestore.ValidationRemoteStore
import com.garrinia.features.userengagement.registration.remote.validation.service.ValidationService
import io.reactivex.Single

class ValidationRemoteStoreImpl(
    private val validationService: ValidationService
) : ValidationRemoteStore {

    /**
     * No local checks run here; an empty email or any service failure is handled only by the
     * service and reaches the caller through the returned Single.
     */
    override fun validateEmail(emailValidationEntity: EmailValidationEntity): Single<EmailValidationResponseEntity> {
        return validationService.checkMemberExists(
            emailValidationEntity.siteId,
            emailValidationEntity.email
        )
    }
}

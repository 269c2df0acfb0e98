/*
 * Validates an email by handing the site id and email parameter to the validation repository and
 * returning its response Single unchanged.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.interactor

import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationParam
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResponse
import com.garrinia.features.userengagement.registration.domain.stepform.repository.ValidationRepository
import io.reactivex.Single

class ValidateEmailInteractorImpl(private val validationRepository: ValidationRepository) : ValidateEmailInteractor {

    /**
     * No checks happen here; an empty or malformed email reaches the repository as is.
     */
    override fun validateEmail(emailValidationParam: EmailValidationParam): Single<EmailValidationResponse> =
        validationRepository.validateEmail(emailValidationParam)
}

/*
 * Checks an email against the remote validation store for the domain layer. The domain parameter
 * is mapped to the remote form, sent through ValidationRemoteStore, and the result is mapped back
 * into an EmailValidationResponse.
 */
package com.garrinia.features.userengagement.registration.data.validation

import com.garrinia.features.userengagement.registration.data.validation.mapper.EmailValidationParamMapper
import com.garrinia.features.userengagement.registration.data.validation.mapper.EmailValidationResponseMapper
import com.garrinia.features.userengagement.registration.data.validation.remotestore.ValidationRemoteStore
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationParam
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResponse
import com.garrinia.features.userengagement.registration.domain.stepform.repository.ValidationRepository

import io.reactivex.Single

internal class ValidationRepositoryImpl(
    private val remoteStore: ValidationRemoteStore,
    private val entityMapper: EmailValidationParamMapper,
    private val responseMapper: EmailValidationResponseMapper,
) : ValidationRepository {

    /**
     * mapParam runs right away when this is called, not on subscription, so an exception from it
     * is thrown to the caller rather than emitted through the Single.
     */
    override fun validateEmail(emailValidationParam: EmailValidationParam): Single<EmailValidationResponse> =
        remoteStore.validateEmail(
            entityMapper.mapParam(emailValidationParam)
        )
            .map {
                // Runs only on success. Remote errors skip it and reach subscribers as they are,
                // while an exception thrown by the mapper becomes an error signal.
                responseMapper.map(it)
            }
}

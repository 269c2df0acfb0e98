/*
 * Registers a user by first fetching the advertising id, copying it into the registration
 * parameters, then routing by sign-up method to the repository's classic or third-party call.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.interactor

import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse
import com.garrinia.features.userengagement.registration.domain.stepform.repository.RegistrationRepository
import com.garrinia.vpcore.validation.provider.AdvertisingIdProvider
import io.reactivex.Single

class RegistrationInteractorImpl(
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val registrationRepository: RegistrationRepository
) : RegistrationInteractor {

    /**
     * Registration starts only once getAdvertisingId emits; an error there ends the returned
     * Single without any repository call.
     */
    override fun register(registrationParam: RegistrationParam) =
        advertisingIdProvider.getAdvertisingId()
            .flatMap { advertisingId -> registerWithAdvertisingId(registrationParam, advertisingId) }

    private fun registerWithAdvertisingId(
        registrationParam: RegistrationParam,
        advertisingId: String
    ): Single<RegistrationResponse> {

        val paramWithAdId = registrationParam.copy(advertisingId = advertisingId)

        // Only the exact strings "Classic" and "Facebook" are accepted; any other method,
        // including a different letter case, yields a failed Single with IllegalArgumentException
        // instead of throwing.
        return when (val signUpMethod = paramWithAdId.signUpMethod) {
            "Classic" ->
                registrationRepository.register(paramWithAdId)
            "Facebook" ->
                registrationRepository.registerThirdParty(paramWithAdId)
            else ->
                Single.error(
                    IllegalArgumentException("Invalid Sign-up method $signUpMethod")
                )
        }
    }
}

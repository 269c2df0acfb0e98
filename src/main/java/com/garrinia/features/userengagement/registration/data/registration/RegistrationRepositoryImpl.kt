/*
 * Sends a registration request and returns the reply as a domain response: the param mapper builds
 * the request body, the remote store sends it, and the response mapper converts the reply.
 * Standard and third-party registration share both mappers and differ only in the remote call,
 * register or registerV2. Each call returns a Single, so any remote error reaches the subscriber
 * without being mapped.
 */
package com.garrinia.features.userengagement.registration.data.registration

import com.garrinia.features.userengagement.registration.data.registration.mapper.RegistrationParamMapper
import com.garrinia.features.userengagement.registration.data.registration.mapper.RegistrationResponseMapper
import com.garrinia.features.userengagement.registration.data.registration.remotestore.RegistrationRemoteStore
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse
import com.garrinia.features.userengagement.registration.domain.stepform.repository.RegistrationRepository
import io.reactivex.Single

class RegistrationRepositoryImpl(
    private val remoteStore: RegistrationRemoteStore,
    private val registrationBodyEntityMapper: RegistrationParamMapper,
    private val responseMapper: RegistrationResponseMapper
) : RegistrationRepository {

    override fun register(registrationParam: RegistrationParam): Single<RegistrationResponse> =
        remoteStore.register(registrationBodyEntityMapper.toBodyEntity(registrationParam))
            .map(responseMapper::toResponse)

    /**
     * The body is built as soon as this method is called, before anyone subscribes; only the
     * remote call and the mapping wait for subscription.
     */
    override fun registerThirdParty(registrationParam: RegistrationParam): Single<RegistrationResponse> =
        remoteStore.registerV2(registrationBodyEntityMapper.toBodyEntity(registrationParam))
            .map(responseMapper::toResponse)
}

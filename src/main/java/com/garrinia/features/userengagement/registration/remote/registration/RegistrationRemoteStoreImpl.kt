/*
 * Implements the registration remote store by passing each request body unchanged to the network
 * service and returning the service's Single as is. Any network or server error therefore reaches
 * the caller through that Single; this class adds no handling.
 */
package com.garrinia.features.userengagement.registration.remote.registration

import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationBodyEntity
import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationResponseEntity
import com.garrinia.features.userengagement.registration.data.registration.remotestore.RegistrationRemoteStore
import com.garrinia.features.userengagement.registration.remote.registration.service.RegistrationService
import io.reactivex.Single

class RegistrationRemoteStoreImpl(
    private val registrationService: RegistrationService
) : RegistrationRemoteStore {

    override fun register(registrationBodyEntity: RegistrationBodyEntity): Single<RegistrationResponseEntity> {
        return registrationService.subscribe(registrationBodyEntity)
    }

    /**
     * Uses the same body type as register but calls the service's third-party subscription method;
     * callers choose which path to use.
     */
    override fun registerV2(registrationBodyEntity: RegistrationBodyEntity): Single<RegistrationResponseEntity> {
        return registrationService.subscribeThirdParty(registrationBodyEntity)
    }
}

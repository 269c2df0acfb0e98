/*
 * Declares the server calls for registration. Both methods take the same request body and return a
 * Single that emits the parsed response entity or signals an error; neither method's behavior is
 * defined here.
 */
package com.garrinia.features.userengagement.registration.data.registration.remotestore;

import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationBodyEntity;
import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationResponseEntity;

import io.reactivex.Single;

/**
 * Interface allowing us to interact with server (register endpoints).
 */
public interface RegistrationRemoteStore {

    Single<RegistrationResponseEntity> register(RegistrationBodyEntity registrationBodyEntity);

    Single<RegistrationResponseEntity> registerV2(RegistrationBodyEntity registrationBodyEntity);
}

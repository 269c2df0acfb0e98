/*
 * Data-layer contract with two registration paths, register and registerThirdParty. Both take the
 * same RegistrationParam and return a RegistrationResponse through a Single.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.repository;

import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam;
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse;

import io.reactivex.Single;

public interface RegistrationRepository {
    Single<RegistrationResponse> register(RegistrationParam registerParam);

    Single<RegistrationResponse> registerThirdParty(RegistrationParam registerParam);
}

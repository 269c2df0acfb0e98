package com.garrinia.features.userengagement.registration.domain.stepform.repository;

import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam;
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse;

import io.reactivex.h;

/**
 * Data side of registration; the second method sends the same parameters with an advertising id
 * attached.
 */
public interface RegistrationRepository {
    h<RegistrationResponse> register(RegistrationParam registerParam);

    h<RegistrationResponse> registerWithAdvertisingId(RegistrationParam registerParam);
}

/*
 * Contract for submitting a registration: it takes one RegistrationParam and delivers either a
 * RegistrationResponse or an error through a Single.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.interactor;

import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam;
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse;

import io.reactivex.Single;

public interface RegistrationInteractor {
    Single<RegistrationResponse> register(RegistrationParam registerParam);
}

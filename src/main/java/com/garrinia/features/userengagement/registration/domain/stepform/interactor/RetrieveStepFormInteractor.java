/*
 * Contract for loading a StepForm, delivered through a Single as one value or an error.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.interactor;

import com.garrinia.features.userengagement.registration.domain.model.stepform.StepForm;

import io.reactivex.Single;

public interface RetrieveStepFormInteractor {
    Single<StepForm> getStepForm();
}

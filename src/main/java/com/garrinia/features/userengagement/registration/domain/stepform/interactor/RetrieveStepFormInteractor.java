package com.garrinia.features.userengagement.registration.domain.stepform.interactor;

import com.garrinia.features.userengagement.registration.domain.model.stepform.StepForm;

import io.reactivex.h;

/**
 * Loads the step form definition to display.
 */
public interface RetrieveStepFormInteractor {
    h<StepForm> getStepForm();
}

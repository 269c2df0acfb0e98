package com.garrinia.features.userengagement.registration.domain.stepform.repository;

import com.garrinia.features.userengagement.registration.domain.model.stepform.StepForm;

import io.reactivex.h;

/**
 * Source of the step form definition.
 */
public interface StepFormRepository {
    h<StepForm> getStepForm();
}

/*
 * Source of the StepForm, delivered through a Single as one value or an error.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.repository;

import com.garrinia.features.userengagement.registration.domain.model.stepform.StepForm;

import io.reactivex.Single;

public interface StepFormRepository {
    Single<StepForm> getStepForm();
}

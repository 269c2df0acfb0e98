package com.garrinia.features.userengagement.registration.data.stepform.datastore;

import com.garrinia.features.userengagement.registration.data.stepform.entity.StepFormEntity;

import io.reactivex.Single;

/**
 * Interface defining available action with local data.
 */
public interface StepFormDatabaseStore {

    /**
     * The step form is read from local data and emitted through the reactive type.
     */
    Single<StepFormEntity> getStepForm();
}

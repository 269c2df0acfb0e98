/*
 * Serves the step-form layout to the domain layer by reading it from the database store and
 * converting it through the mapper. getStepForm returns the store's Single with the mapping
 * applied, so the mapper runs only when a value arrives. An error from the store, or one thrown
 * while mapping, reaches the subscriber as the Single's error.
 */
package com.garrinia.features.userengagement.registration.data.stepform

import com.garrinia.features.userengagement.registration.data.stepform.datastore.StepFormDatabaseStore
import com.garrinia.features.userengagement.registration.data.stepform.entity.StepFormEntity
import com.garrinia.features.userengagement.registration.data.stepform.mapper.StepFormMapper
import com.garrinia.features.userengagement.registration.domain.model.stepform.StepForm
import com.garrinia.features.userengagement.registration.domain.stepform.repository.StepFormRepository
import io.reactivex.Single

class StepFormRepositoryImpl(
    private val stepFormDatabaseStore: StepFormDatabaseStore,
    private val stepFormMapper: StepFormMapper
) : StepFormRepository {

    override fun getStepForm(): Single<StepForm> =
        stepFormDatabaseStore
            .getStepForm()
            .map(::mapToStepForm)

    private fun mapToStepForm(stepFormEntity: StepFormEntity): StepForm =
        stepFormMapper.mapStepFormEntity(stepFormEntity)
}

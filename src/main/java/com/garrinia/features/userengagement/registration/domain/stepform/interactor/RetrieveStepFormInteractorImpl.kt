/*
 * Passes the step form request straight to the repository and adds no logic, so its Single, with
 * any error, is returned unchanged.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.interactor

import com.garrinia.features.userengagement.registration.domain.model.stepform.StepForm
import com.garrinia.features.userengagement.registration.domain.stepform.repository.StepFormRepository
import io.reactivex.Single

class RetrieveStepFormInteractorImpl(private val stepFormRepository: StepFormRepository) : RetrieveStepFormInteractor {

    override fun getStepForm(): Single<StepForm> =
        stepFormRepository.getStepForm()

}

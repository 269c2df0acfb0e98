/*
 * Exposes the email-frequency update as a cold Flow that emits one Unit after the repository call
 * returns.
 */
package com.dornero.features.userengagement.welcome.domain.usecase

import com.dornero.features.userengagement.welcome.data.model.OptInFrequency
import com.dornero.features.userengagement.welcome.domain.RegistrationOptInsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateEmailOptInUseCase(
    private val repository: RegistrationOptInsRepository,
) {

    fun execute(emailOptInFrequency: OptInFrequency): Flow<Unit> = flow {
        repository.updateEmailOptin(emailOptInFrequency)
        // Emitted only after the update returns, so a collector can treat it as completion; an
        // exception skips it.
        emit(Unit)
    }

}

/*
 * Wraps the CRM opt-in update in a cold Flow that reads the current locale code as the site id,
 * sends the choice, and then emits one Unit.
 */
package com.dornero.features.userengagement.welcome.domain.usecase

import com.dornero.features.userengagement.welcome.domain.RegistrationOptInsRepository
import com.garrinia.locale.LocaleManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateCrmOptInUseCase(
    private val localeManager: LocaleManager,
    private val repository: RegistrationOptInsRepository,
) {

    /**
     * Nothing runs until the flow is collected. Each collection sends the request again, and a
     * failure ends the flow with that exception instead of emitting.
     */
    fun execute(isCrmOptinAccepted: Boolean): Flow<Unit> = flow {
        val siteId = localeManager.getCurrentCode()
        repository.updateCrmOptin(siteId, isCrmOptinAccepted)
        emit(Unit)
    }

}

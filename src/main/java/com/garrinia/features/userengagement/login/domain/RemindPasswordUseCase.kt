/*
 * Exposes the password-reminder service call as a suspend function. It completes when the service
 * resumes the continuation passed to it.
 */
package com.garrinia.features.userengagement.login.domain

import com.garrinia.features.userengagement.login.data.service.AuthenticationService
import com.garrinia.features.userengagement.login.data.service.model.RemindPasswordBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RemindPasswordUseCase(
    private val authenticationService: AuthenticationService,
) {
    suspend fun remindPassword(siteId: Int, email: String) {
        suspendCoroutineUninterceptedOrReturn<Unit> {
            // Unlike ActivationMailUseCase, the service is injected directly, so it exists as soon
            // as this use case does.
            authenticationService.remindPassword(RemindPasswordBody(siteId, email), it)
        }
    }
}

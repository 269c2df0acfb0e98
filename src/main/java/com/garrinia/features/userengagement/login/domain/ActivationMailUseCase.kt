/*
 * Turns the two activation-mail service calls into suspend functions. Each builds a request body
 * from its arguments and passes the caller's continuation straight to the service.
 */
package com.garrinia.features.userengagement.login.domain

import com.garrinia.features.userengagement.login.data.service.AuthenticationService
import com.garrinia.features.userengagement.login.data.service.model.ChangeActivationMailBody
import com.garrinia.features.userengagement.login.data.service.model.SendActivationMailBody
import dagger.Lazy
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ActivationMailUseCase(
    private val authenticationService: Lazy<AuthenticationService>,
) {

    suspend fun changeActivationMail(siteId: Int, oldEmail: String, newEmail: String) {
        // The block returns the service call's result. The suspension marker makes this suspend
        // until the service resumes the continuation; any other value finishes at once and is
        // dropped.
        suspendCoroutineUninterceptedOrReturn<Unit> {
            // Dagger's Lazy creates the service on the first get() and returns that same instance
            // afterwards.
            authenticationService.get().changeActivationMail(ChangeActivationMailBody(siteId, oldEmail, newEmail), it)
        }
    }

    suspend fun sendActivationMail(siteId: Int, email: String) {
        suspendCoroutineUninterceptedOrReturn<Unit> {
            authenticationService.get().sendActivationMail(SendActivationMailBody(siteId, email), it)
        }
    }
}

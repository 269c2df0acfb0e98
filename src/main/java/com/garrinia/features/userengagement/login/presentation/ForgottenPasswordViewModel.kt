/*
 * Checks an e-mail against the local pattern and, if it matches, asks SendPasswordReminderUseCase
 * to send a reminder in viewModelScope. It publishes Idle at the start, then Pending once the
 * request returns. It publishes Failure with a string resource for a bad format or for any thrown
 * error.
 */
package com.garrinia.features.userengagement.login.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrinia.R
import com.garrinia.features.userengagement.login.domain.usecase.SendPasswordReminderUseCase
import com.garrinia.features.userengagement.login.presentation.model.LoginResult
import com.garrinia.utils.PatternFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgottenPasswordViewModel(
    private val sendPasswordReminderUseCase: SendPasswordReminderUseCase
) : ViewModel() {

    private val results = MutableLiveData<LoginResult>()
    fun getResults(): LiveData<LoginResult> = results

    fun matchesEmailPattern(
        email: String
    ): Boolean = PatternFactory.emailPattern.matcher(email).matches()

    fun sendPasswordReminder(
        email: String
    ) = viewModelScope.launch {
        results.postValue(LoginResult.Idle)

        // A malformed address returns here, before any request is made.
        if (!matchesEmailPattern(email)) {
            results.postValue(LoginResult.Failure(R.string.mobile_prelogin_subsciption_error_email_wrong_format))
            return@launch
        }

        // Every failure maps to the same unknown-error text, and the cause is dropped.
        runCatching {
            sendPasswordReminderUseCase.sendPasswordReminder(email)
        }.fold(
            onSuccess = { results.postValue(LoginResult.Pending) },
            onFailure = { results.postValue(LoginResult.Failure(R.string.mobile_global_errors_alert_unknown_error_text)) }
        )
    }
}

/*
 * Runs activation-mail requests in viewModelScope and reports their progress as LoginEffect
 * events. Both public actions go through runAction, which posts ShowLoading and runs the call with
 * the current locale code as site id. It then posts HideLoading on success, or ShowError carrying
 * the thrown error on failure.
 */
package com.garrinia.features.userengagement.login.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrinia.core.base.Event2
import com.garrinia.features.userengagement.login.domain.ActivationMailUseCase
import com.garrinia.features.userengagement.login.presentation.model.LoginEffect
import com.garrinia.locale.LocaleManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountActivationViewModel(
    private val activationMailSender: ActivationMailUseCase,
    private val localeManager: LocaleManager
) : ViewModel() {

    /**
     * Every post wraps its effect in a new Event2, so each action produces its own sequence of
     * events.
     */
    private val results = MutableLiveData<Event2<LoginEffect>>()
    fun getResults(): LiveData<Event2<LoginEffect>> = results

    fun changeActivationMail(
        email: String,
        newEmail: String
    ) = runAction {
        activationMailSender.changeActivationMail(
            siteId = getSiteId(),
            oldEmail = email,
            newEmail = newEmail
        )
    }

    fun sendActivationMail(
        email: String
    ) = runAction {
        activationMailSender.sendActivationMail(siteId = getSiteId(), email = email)
    }

    private fun getSiteId(): Int = localeManager.getCurrentCode()

    /**
     * postValue lets the coroutine publish from whatever dispatcher it runs on. The returned Job
     * belongs to viewModelScope, so it ends when the ViewModel is cleared.
     */
    private fun runAction(mailAction: suspend () -> Unit): Job = viewModelScope.launch {
        results.postValue(Event2(LoginEffect.ShowLoading))
        runCatching {
            mailAction()
        }.fold(
            onSuccess = { results.postValue(Event2(LoginEffect.HideLoading)) },
            onFailure = { results.postValue(Event2(LoginEffect.ShowError(it))) }
        )
    }
}

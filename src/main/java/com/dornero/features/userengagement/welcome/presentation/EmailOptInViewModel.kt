/*
 * Runs the email opt-in update for a chosen frequency and publishes its progress as LiveData. It
 * maps the use case's flow to Loading, then Success or Error, and writes each state to the
 * observed value.
 */
package com.dornero.features.userengagement.welcome.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornero.features.userengagement.welcome.data.model.OptInFrequency
import com.dornero.features.userengagement.welcome.domain.usecase.UpdateEmailOptInUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EmailOptInViewModel(
    private val updateEmailOptInUseCase: UpdateEmailOptInUseCase
) : ViewModel() {

    private val mutableState = MutableLiveData<ActionState<Unit>>()
    val state: LiveData<ActionState<Unit>> get() = mutableState

    fun optIn(emailOptInFrequency: OptInFrequency) {
        updateEmailOptInUseCase.execute(emailOptInFrequency)
            .asActionStateFlow()
            .onEach {
                // Setting value directly requires the main thread; viewModelScope collects on the
                // main dispatcher, so this holds.
                mutableState.value = it
            }
            .launchIn(viewModelScope)
    }
}

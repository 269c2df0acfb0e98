/*
 * Exposes the result of setting the CRM opt-in flag as LiveData. optIn and optOut both go through
 * updateCrmOptIn, which wraps the use case's flow as Loading, then Success or Error, and writes
 * each state to the observed value.
 */
package com.dornero.features.userengagement.welcome.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornero.features.userengagement.welcome.domain.usecase.UpdateCrmOptInUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CrmOptInViewModel(
    private val updateCrmOptInUseCase: UpdateCrmOptInUseCase
) : ViewModel() {

    private val mutableState = MutableLiveData<ActionState<Unit>>()
    val state: LiveData<ActionState<Unit>> get() = mutableState

    fun optIn() {
        updateCrmOptIn(true)
    }

    fun optOut() {
        updateCrmOptIn(false)
    }

     /**
      * Each call starts its own collection in viewModelScope, which ends when the ViewModel is
      * cleared; earlier calls are not cancelled.
      */
     fun updateCrmOptIn(isOptIn: Boolean) {
        updateCrmOptInUseCase.execute(isOptIn)
            .asActionStateFlow()
            .onEach {
                mutableState.value = it
            }
            .launchIn(viewModelScope)
    }
}

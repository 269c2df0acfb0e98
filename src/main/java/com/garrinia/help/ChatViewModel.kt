/*
 * Loads the chat feature configuration and exposes it to the UI as a LiveData of ChatState.
 * loadConfiguration runs the repository call on the io scheduler and delivers on the main
 * scheduler. It moves the state from LoadingState to either Success or ErrorState, and the
 * subscription is registered through addDisposable.
 */
package com.garrinia.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import timber.log.Timber

class ChatViewModel(
    private val chatFeatureConfigurationRepository: ChatFeatureConfigurationRepository,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val mutableState: MutableLiveData<ChatState> = MutableLiveData()
    val state: LiveData<ChatState>
        get() = mutableState

    /**
     * Call this from the main thread: doOnSubscribe sits below subscribeOn, so LoadingState is set
     * on the caller's thread during subscribe.
     */
    fun loadConfiguration() {
        addDisposable(
            chatFeatureConfigurationRepository
                .getChatFeatureConfiguration()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { mutableState.value = ChatState.LoadingState }
                .subscribe(
                    { mutableState.value = ChatState.Success(it) },
                    { error ->
                        Timber.e(error)
                        mutableState.value = ChatState.ErrorState
                    }
                )
        )
    }

    sealed class ChatState {
        data class Success(val chatFeatureConfiguration: ChatFeatureConfiguration) : ChatState()
        object ErrorState : ChatState()
        object LoadingState : ChatState()
    }
}

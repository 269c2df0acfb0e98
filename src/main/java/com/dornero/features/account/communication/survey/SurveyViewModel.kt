/*
 * Sends the chosen cancellation reason for a subscription and reports progress as LiveData states.
 * sendSurvey runs the request on the IO scheduler, posts Loading when it is subscribed, and maps
 * the outcome to Success or Error on the main scheduler. The fragment observes state to drive its
 * loader and its navigation.
 */
package com.dornero.features.account.communication.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.features.account.communication.CommunicationsRetrofitService
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import io.reactivex.disposables.Disposable

class SurveyViewModel(
    private val communicationsRetrofitService: CommunicationsRetrofitService,
    schedulersProvider: SchedulersProvider
) : SchedulersViewModel(schedulersProvider) {

    /**
     * Every update goes through postValue, so a state can be set from any thread.
     */
    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    private fun onSendStarted(disposable: Disposable) {
        mutableState.postValue(ViewState.Loading)
    }

    private fun onSendSuccess(response: UnsubscriptionSurveyResponse) {
        postSuccess()
    }

    /**
     * The error itself is not inspected; every failure becomes the same Error state.
     */
    private fun onSendError(error: Throwable?) {
        postError()
    }

    private fun postError() {
        mutableState.postValue(ViewState.Error)
    }

    private fun postSuccess() {
        mutableState.postValue(ViewState.Success)
    }

    fun sendSurvey(subscriptionId: Int, reasonId: Int) {
        // Each call starts a new request, and its subscription is added to disposables from
        // SchedulersViewModel.
        disposables.add(
            communicationsRetrofitService.cancelSubscription(
                UnsubscriptionBodyRequest(subscriptionId, reasonId)
            )
                .subscribeOn(ioScheduler)
                .doOnSubscribe { disposable -> onSendStarted(disposable) }
                .observeOn(mainScheduler)
                .subscribe({ result -> onSendSuccess(result) }, { error -> onSendError(error) })
        )
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        object Success : ViewState()
    }
}

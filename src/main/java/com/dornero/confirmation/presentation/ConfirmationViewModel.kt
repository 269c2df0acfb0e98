/*
 * Loads an order confirmation and derives two further outputs from it. fetchConfirmation maps the
 * use case's results into ConfirmationViewState and posts them to confirmationLiveData. Two
 * mediators wired in init react to each update: one emits the cart-nature flag, and the other
 * emits transaction state, either straight from the confirmation or by calling fetchTransaction.
 * Rx subscriptions run on ioScheduler, deliver on mainScheduler and are collected in disposables.
 */
package com.dornero.confirmation.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.confirmation.abstraction.dto.Confirmation
import com.dornero.confirmation.abstraction.dto.Transaction
import com.dornero.confirmation.abstraction.dto.TransactionStatus
import com.dornero.confirmation.domain.ConfirmationUseCase
import com.dornero.confirmation.ui.ConfirmationViewState
import com.dornero.confirmation.ui.TransactionViewState
import com.dornero.orderpipe.common.ext.toCartNatureFlag
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.request.RequestResult
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

internal class ConfirmationViewModel @Inject constructor(
    private val confirmationUseCase: ConfirmationUseCase,
    private val confirmationUseCaseMapper: ConfirmationUseCaseMapper,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val confirmationData = MutableLiveData<ConfirmationViewState>()
    private val transactionData = SingleLiveEvent<TransactionViewState>()
    private val cartNatureData = SingleLiveEvent<Boolean>()

    val confirmationLiveData: LiveData<ConfirmationViewState> = confirmationData

    val transactionLiveData: LiveData<TransactionViewState> = transactionData

    val cartNatureLiveData: LiveData<Boolean> = cartNatureData

    /**
     * The casts assume SingleLiveEvent is a MediatorLiveData, otherwise construction throws
     * ClassCastException; mediator sources only fire while the mediator has an active observer, so
     * confirmation updates drive these outputs only while they are observed.
     */
    init {
        (cartNatureLiveData as MediatorLiveData<Boolean>).addSource(confirmationLiveData, ::updateCartNature)
        (transactionLiveData as MediatorLiveData<TransactionViewState>).addSource(confirmationLiveData, ::handleConfirmation)
    }

    private fun updateCartNature(state: ConfirmationViewState) {
        if (state is ConfirmationViewState.Success) {
            cartNatureData.value = state.data.cartNature.toCartNatureFlag()
        }
    }

    private fun handleConfirmation(state: ConfirmationViewState) {
        if (state is ConfirmationViewState.Success) {
            // A transaction already marked Success is reused without a network call; any other
            // status triggers a fetch keyed by the confirmation id, whose result also lands in
            // transactionData.
            when (state.data.transaction.details.status) {
                TransactionStatus.Success ->
                    transactionData.value = TransactionViewState.Success(state.data.transaction)
                else -> fetchTransaction(state.data.id)
            }
        }
    }

    /**
     * Errors go only to the crash reporter and post no state, so observers keep the last value;
     * each call adds another subscription instead of replacing the previous one.
     */
    fun fetchConfirmation(queryMap: Map<String, String>) {
        confirmationUseCase.getConfirmation(queryMap)
            .map(::mapConfirmation)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = errorTracking::logException,
                onNext = { confirmationData.postValue(it) }
            )
            .addTo(disposables)
    }

    fun fetchTransaction(orderId: String) {
        confirmationUseCase.getTransaction(orderId)
            .map(::mapTransaction)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = errorTracking::logException,
                onNext = { transactionData.postValue(it) }
            )
            .addTo(disposables)
    }

    private fun mapConfirmation(result: RequestResult<Confirmation>) =
        confirmationUseCaseMapper.toConfirmationState(result)

    private fun mapTransaction(result: RequestResult<Transaction>) =
        confirmationUseCaseMapper.toTransactionState(result)

}

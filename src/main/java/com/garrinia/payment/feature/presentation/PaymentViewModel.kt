/*
 * Holds the payment screen state. loadPayment fetches payment data, maps each result to a view
 * state and caches the first success, while WebView events are mapped into the same LiveData. Rx
 * work subscribes on the io scheduler and delivers on the main scheduler. Subscriptions go into
 * disposables, and stream errors go to the crash reporter.
 */
package com.garrinia.payment.feature.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.cart.interaction.domain.CartRefreshInteractor
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.utils.Either
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.payment.feature.abstraction.dto.PaymentData
import com.garrinia.payment.feature.domain.PaymentUseCase
import com.garrinia.payment.feature.ui.PaymentViewState
import com.garrinia.payment.feature.ui.WebViewEvent
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxCompletable

internal class PaymentViewModel(
    private val paymentUseCase: PaymentUseCase,
    private val cartRefreshInteractor: CartRefreshInteractor,
    private val domainToPresentationMapper: DomainToPresentationMapper,
    private val webViewStateMapper: WebViewStateMapper,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    /**
     * There is one stream for both fetch results and WebView events, so whichever was set last is
     * what observers see.
     */
    private val mutableState = MutableLiveData<PaymentViewState>()
    val state: LiveData<PaymentViewState>
        get() = mutableState

    /**
     * Set on the first Success. While it is non-null, loadPayment replays it instead of fetching.
     */
    private var paymentData: PaymentData? = null

    fun loadPayment(cartHash: String) {
        // A later call replays the cached data even when cartHash differs from the one that was
        // fetched.
        if (paymentData == null) {
            paymentUseCase.fetchPaymentData(cartHash)
                .map(domainToPresentationMapper::map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnNext {
                    // This runs after observeOn, so the cache is written on the main scheduler,
                    // before setValue publishes the same state.
                    if (it is PaymentViewState.Success) {
                        paymentData = it.data
                    }
                }
                .subscribeBy(
                    onError = errorTracking::logException,
                    onNext = mutableState::setValue
                )
                .addTo(disposables)
        } else {
            mutableState.value = PaymentViewState.Success(paymentData!!)
        }
    }

    fun onWebViewStateChanged(webViewState: WebViewEvent) {
        // This uses setValue, so it must be called on the main thread.
        mutableState.value = webViewStateMapper.map(webViewState)
    }

    fun refreshCart() {
        // Wraps the suspending cart refresh in a Completable. A Failure result is logged here
        // instead of being emitted as an error, so the subscribe error callback only sees
        // exceptions thrown while refreshing.
        rxCompletable {
            when (val either = cartRefreshInteractor.refreshCart()) {
                is Either.Failure -> {
                    errorTracking.logException(either.value)
                }
                is Either.Success -> {
                    val cartStatus = either.value
                }
            }
        }
            .subscribeOn(ioScheduler)
            .subscribe(this::noOp, errorTracking::logException)
            .addTo(disposables)
    }


    private fun noOp() {

    }
}

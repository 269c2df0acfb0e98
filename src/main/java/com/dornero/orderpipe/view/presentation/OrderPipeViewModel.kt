/*
 * Drives the order pipe screen's cart-freeze state and emits one-shot view states to it. Callers
 * report freeze changes, and discarding a payment unlocks the cart, then refreshes it, then emits
 * Refreshed. Interactor work runs on the io scheduler and its results return on the main
 * scheduler. Each subscription joins the inherited disposables. Interactor failures are only
 * logged and never reach the view state.
 */
package com.dornero.orderpipe.view.presentation

import com.dornero.cart.interaction.domain.CartRefreshInteractor
import com.dornero.cart.interaction.domain.UnlockCartInteractor
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker
import com.dornero.orderpipe.view.ui.OrderPipeViewState
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.utils.Either
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.vpcore.tracking.CrashReporter
import kotlinx.coroutines.rx2.rxCompletable

class OrderPipeViewModel(
    private val frozenCartEventsTracker: FrozenCartEventsTracker,
    private val unlockCartInteractor: UnlockCartInteractor,
    private val cartRefreshInteractor: CartRefreshInteractor,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    val uiState = SingleLiveEvent<OrderPipeViewState>()

    fun discardPayment() {
        // Uses setValue, so this must be called on the main thread; the view sees Discarding
        // before the unlock starts.
        uiState.value = OrderPipeViewState.Discarding
        frozenCartEventsTracker.trackFrozenCartDismiss()
        // A Failure from unlockCart is logged inside the block, so the Completable still completes
        // and the refresh runs anyway.
        rxCompletable {
            when (val either = unlockCartInteractor.unlockCart()) {
                is Either.Failure -> errorTracking.logException(either.value)
                is Either.Success -> Unit
            }
        }.subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { refreshCartInteraction() },
                { errorTracking.logException(it) }
            )
            .addTo(disposables)
    }

    /**
     * postValue lets this be called from any thread; two posts before the main thread dispatches
     * may deliver only the last state.
     */
    fun setCartFrozen(isFrozen: Boolean) {
        when (isFrozen) {
            true -> uiState.postValue(OrderPipeViewState.Frozen)
            false -> uiState.postValue(OrderPipeViewState.Unfrozen)
        }
    }

    /**
     * Refreshed is emitted even when refreshCart returns a Failure, because that Failure is logged
     * inside the block and does not error the Completable.
     */
    fun refreshCartInteraction() = rxCompletable {
        when (val either = cartRefreshInteractor.refreshCart()) {
            is Either.Failure -> errorTracking.logException(either.value)
            is Either.Success -> Unit
        }
    }.subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(
            { uiState.value = OrderPipeViewState.Refreshed },
            { errorTracking.logException(it) }
        )
        .addTo(disposables)

    fun stopFrozenCartTracking() {
        frozenCartEventsTracker.trackFrozenCartClick()
    }

}

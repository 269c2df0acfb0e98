/*
 * Drives the home screen by publishing HomeViewState values to one LiveData from three sources:
 * the homes list, deep-link navigation and a cart refresh. A successful homes load signals a
 * BehaviorSubject, and each URL navigation request waits on that signal. It then resolves a pop-in
 * and a redirect target in parallel and publishes both as one TargetNavigation state. Cart refresh
 * runs in a coroutine only when the cart check is enabled, and it may publish CartFrozen or Empty.
 * Rx work runs on the io scheduler, results land on the main scheduler, and the subscriptions are
 * kept through addDisposable.
 */
package com.garrinia.features.home.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornero.cart.interaction.domain.CartRefreshInteractor
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.utils.Either
import com.garrinia.features.home.domain.interactor.RetrieveHomesInteractor
import com.garrinia.features.home.presentation.mapper.HomeMapper
import com.garrinia.features.home.presentation.redirection.DeepLinkRouter2
import com.garrinia.features.home.presentation.redirection.PopInRedirector
import com.garrinia.features.popin.PopinState
import com.garrinia.manager.abtesting.CartAbTestChecker
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal class HomesViewModel(
    private val redirectionDelegate: dagger.Lazy<DeepLinkRouter2>,
    private val popInDelegate: dagger.Lazy<PopInRedirector>,
    private val cartRefreshInteractor: dagger.Lazy<CartRefreshInteractor>,
    private val retrieveHomesInteractor: RetrieveHomesInteractor,
    private val newOrderPipeEnabledProvider: CartAbTestChecker,
    private val mapper: HomeMapper,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val stateLiveData = MutableLiveData<HomeViewState>()
    val viewState: LiveData<HomeViewState>
        get() = stateLiveData

    /**
     * Each side is a materialized Notification, so a failed stream gives a null value here instead
     * of failing the zip; for example, a pop-in error plus a routed target yields (null, target).
     */
    private val popInAndTargetCombiner = BiFunction<Notification<PopinState>, Notification<HomeEvent>, Pair<PopinState?, HomeEvent?>> { popInNotification, targetNotification ->
        Pair(popInNotification.value, targetNotification.value)
    }

    /**
     * Runs on the main scheduler because of observeOn, so it sets value directly rather than
     * posting.
     */
    private val onSuccess: (Pair<PopinState?, HomeEvent?>) -> Unit = { (popIn, target) ->
        stateLiveData.value = createNavigationState(popIn, target)
    }
    /**
     * Only logs the error; the view state is left as it was.
     */
    private val onError: (Throwable) -> Unit = { throwable ->
        errorTracking.logException(throwable)
    }

    /**
     * Replays its latest signal. A URL request made after the homes have loaded resolves at once,
     * while one made earlier waits for the next successful load. A failed load never signals.
     */
    private val onHomesRetrieved = BehaviorSubject.create<Unit>()

    /**
     * Shows Loading, then starts the homes load and the URL resolution with refresh set. The order
     * of these two calls does not matter, because the resolution waits on onHomesRetrieved.
     */
    fun navigateFromUri(scheme: String, pathSegments: List<String>, queryParams: Map<String, String>) {
        stateLiveData.value = HomeViewState.Loading
        loadHomes(null)
        loadHomesForUrl(scheme, pathSegments, queryParams, true)
    }


    /**
     * Wraps each non-null part in Event2; a null part stays null in the new state.
     */
    private fun createNavigationState(popIn: PopinState?, target: HomeEvent?): HomeViewState.Loaded.TargetNavigation {
        val navigationTarget: Event2<HomeEvent>? = target?.let { Event2(it) }
        val popinEvent: Event2<PopinState>? = popIn?.let { Event2(it) }
        return HomeViewState.Loaded.TargetNavigation(navigationTarget, popinEvent)
    }

    private fun onOrderPipeResult(cartStatus: CartStatus) {
        if (cartStatus is CartStatus.FrozenCart) {
            stateLiveData.value = HomeViewState.Loaded.CartFrozen(Event2(cartStatus))
        } else {
            // Any status other than FrozenCart replaces the current state with Empty.
            stateLiveData.value = HomeViewState.Loaded.Empty
        }
    }

    /**
     * Only a success reaches onOrderPipeResult; a failure leaves the current state unchanged.
     */
    private fun onCartRefreshResult(result: Either<CartException, CartStatus>) {
        when (result) {
            is Either.Failure -> Either.Failure(result.value)
            is Either.Success -> {
                onOrderPipeResult(result.value)
                Either.Success(result.value)
            }
        }
    }

    fun loadHomesForUrl(
        scheme: String,
        pathSegments: List<String>,
        queryParams: Map<String, String>,
        refresh: Boolean = false
    ) {
        // Waits for the first homes load, then resolves pop-in and redirection target together
        onHomesRetrieved
            .flatMap {
                // zipWith pairs the first emission of each stream, so the pair exists only after
                // both have answered; firstOrError then ends the chain after that one pair.
                fetchPopInStream(queryParams, refresh)
                    .zipWith(
                        /* other = */ fetchRedirectionStream(scheme, pathSegments, queryParams),
                        /* combiner = */ popInAndTargetCombiner
                    )
            }
            .firstOrError()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(onSuccess, onError)
            .addDisposable()
    }

    /**
     * Notifies the pop-in delegate about [popinName] and clears the pop-in from the current state
     */
    fun triggerPopIn(popinName: String) {
        // The dismissal runs in the background and only logs errors; the state update below does
        // not wait for it.
        popInDelegate.get().dismissPopIn(popinName)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ }, errorTracking::logException)
            .addDisposable()
        (stateLiveData.value as? HomeViewState.Loaded)?.let {
            // If the state was TargetNavigation(target, popin), it becomes
            // TargetNavigation(target, null), and any other Loaded state becomes
            // TargetNavigation(null, null). Loading, Error or no state is left as it is.
            stateLiveData.value = HomeViewState.Loaded.TargetNavigation(
                (it as? HomeViewState.Loaded.TargetNavigation)?.navigationTarget
            )
        }
    }

    private fun fetchPopInStream(
        queryParams: Map<String, String>,
        refresh: Boolean
    ): Observable<Notification<PopinState>> {
        // materialize turns the single result, or its error, into Notification items that the
        // combiner receives.
        return popInDelegate.get().resolvePopInRedirect(queryParams, refresh)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .toObservable()
            .materialize()
    }

    private fun fetchRedirectionStream(
        scheme: String,
        pathSegments: List<String>,
        queryParams: Map<String, String>
    ): Observable<Notification<HomeEvent>> {
        // Same shape as the pop-in stream, so a routing error reaches the combiner as a null
        // target.
        return redirectionDelegate.get().route(scheme, pathSegments, queryParams)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .toObservable()
            .materialize()
    }

    /**
     * Refreshes the cart when the new order pipe is enabled
     */
    fun refreshCart() {
        // When the check is off, nothing runs and the state is untouched.
        if (newOrderPipeEnabledProvider.isCartEnabled) {
            viewModelScope.launch {
                try {
                    cartRefreshInteractor.get().refreshCart()
                        .also { onCartRefreshResult(it) }
                } catch (e: CancellationException) {
                    // This is the type that coroutine cancellation throws, so it is rethrown
                    // rather than logged, which lets viewModelScope cancel normally.
                    throw e
                } catch (e: Throwable) {
                    // Any other failure is only logged and does not change the state.
                    onError(e)
                }
            }
        }
    }

    /**
     * Tags the new Homes state with the refreshed id; the first load passes null instead.
     */
    fun reloadHomes(refreshedHomeId: Long) {
        loadHomes(refreshedHomeId)
    }

    /**
     * Maps the result twice through the mapper, then publishes Homes. It signals onHomesRetrieved
     * only after setting that state, so navigation is published after the list.
     */
    private fun loadHomes(refreshedHomeId: Long?) {
        retrieveHomesInteractor.retrieveHomes()
            .map { mapper.mapHomes(it) }
            .map { mapper.mapHomeEntities(it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ homes ->
                stateLiveData.value = HomeViewState.Loaded.Homes(homes, refreshedHomeId)
                // Releases every URL request that is waiting, along with any made later.
                onHomesRetrieved.onNext(Unit)
            }, { error ->
                errorTracking.logException(error)
                // No signal is sent on failure, so pending URL requests keep waiting.
                stateLiveData.value = HomeViewState.Error(error)
            })
            .addDisposable()
    }

}

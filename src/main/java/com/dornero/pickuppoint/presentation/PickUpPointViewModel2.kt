/*
 * Runs a pick-up point address search and turns its outcome into navigation states for the screen.
 * searchAddress wraps its arguments in a SearchAddressModel and passes it to search. search runs
 * the use case on ioScheduler and maps the Either result to a state, then delivers states on
 * mainScheduler to the observer from createMapStateObserver. That observer sends Selection states
 * to mapErrorState and every other state to mapState. Tracker calls made on this class are
 * forwarded by delegation to the two injected trackers.
 */
package com.dornero.pickuppoint.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPoints
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointUseCase
import com.dornero.pickuppoint.domain.exception.SearchAddressException
import com.dornero.pickuppoint.presentation.model.SearchAddressModel
import com.dornero.pickuppoint.presentation.tracking.PickupPointErrorEventTracker
import com.dornero.pickuppoint.presentation.tracking.PickupPointEventTracker
import com.dornero.pickuppoint.ui.PickUpPointNavigationState
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.utils.Either

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import timber.log.Timber

class PickUpPointViewModel2(
    private val pickUpPointUseCase: PickUpPointUseCase,
    private val pickupPointEventTracker: PickupPointEventTracker,
    private val pickupPointErrorEventTracker: PickupPointErrorEventTracker,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers), PickupPointEventTracker by pickupPointEventTracker,
    PickupPointErrorEventTracker by pickupPointErrorEventTracker {

    /**
     * Holds the latest state that is not a Selection, such as Dismiss or Retry; the UI reads it
     * through mapState.
     */
    private val mutableMapState: MutableLiveData<PickUpPointNavigationState> = MutableLiveData()
    internal val mapState: LiveData<PickUpPointNavigationState> = mutableMapState

    /**
     * Receives only Selection states, which come from failures, and exposes them read-only as
     * mapErrorState.
     */
    private val mutableMapErrorState: SingleLiveEvent<PickUpPointNavigationState.Selection> = SingleLiveEvent()
    internal val mapErrorState: LiveData<PickUpPointNavigationState.Selection> = mutableMapErrorState

    /**
     * A success maps to Retry whatever its PickUpPoints contain; a failure maps through
     * toMapErrorState.
     */
    private fun Either<SearchAddressException, PickUpPoints>.toMapState(): PickUpPointNavigationState =
        when (this) {
            is Either.Failure -> value.toMapErrorState()
            is Either.Success -> PickUpPointNavigationState.Retry
        }

    /**
     * Covers both exception subtypes: no address found gives Directions, and no nearby pick-up
     * points gives Details.
     */
    private fun SearchAddressException.toMapErrorState(): PickUpPointNavigationState.Selection = when (this) {
        is SearchAddressException.NoAddressFoundException -> PickUpPointNavigationState.Selection.Directions
        is SearchAddressException.NoPickUpPointsNearException -> PickUpPointNavigationState.Selection.Details
    }

    private fun search(searchAddressModel: SearchAddressModel) {
        // Because of startWith, Dismiss is emitted first and the mapped result follows. Any
        // upstream error is logged and replaced by Selection.Details, so it reaches onNext the
        // same way a failure result does. Example: NoAddressFoundException yields Dismiss to
        // mapState, then Directions to mapErrorState.
        pickUpPointUseCase.searchPickUpPoints(searchAddressModel)
            .subscribeOn(ioScheduler)
            .map { it.toMapState() }
            .toObservable()
            .observeOn(mainScheduler)
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(PickUpPointNavigationState.Selection.Details)
            .startWith(PickUpPointNavigationState.Dismiss)
            .subscribe(createMapStateObserver())
    }

    private fun createMapStateObserver(): Observer<PickUpPointNavigationState> = object : Observer<PickUpPointNavigationState> {
        override fun onSubscribe(d: Disposable) {
            // Adding the subscription to disposables ties its lifetime to that collection.
            disposables.add(d)
        }

        override fun onNext(pickUpPointMapState: PickUpPointNavigationState) {
            when (pickUpPointMapState) {
                is PickUpPointNavigationState.Selection -> {
                    // Each Selection is published first and then followed by a call to
                    // onRetryClicked.
                    mutableMapErrorState.setValue(pickUpPointMapState)
                    onRetryClicked()
                }
                else -> mutableMapState.setValue(pickUpPointMapState)
            }
        }

        override fun onError(e: Throwable) {
            Timber.e(e)
        }

        override fun onComplete() {
            // no-op
        }
    }

    internal fun searchAddress(
        countryCode: String,
        address: String,
        carriedIds: List<String>
    ) {
        search(
            SearchAddressModel(
                countryCode = countryCode,
                address = address,
                carriedIds = carriedIds
            )
        )
    }
}

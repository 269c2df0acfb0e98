/*
 * Backs the pick-up point list: maps the use case's point list into a list state, tracks which row
 * is expanded or selected, and runs checkout. Both streams are subscribed at construction and
 * observed on the io scheduler, so every LiveData write from a stream uses postValue, while
 * selectPickUpPoint and choosePickUpPoint set values synchronously and so must be called on the
 * main thread. Those two rebuild rows from the list passed in, not from the stored state. A
 * checkout emits Loading, then either the prior Success plus a navigation event, or Error.
 */
package com.dornero.pickuppoint.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData
import com.dornero.pickuppoint.domain.abstraction.usecase.CheckoutUseCase
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointInteractor
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointUseCase
import com.dornero.pickuppoint.presentation.model.PickUpPointDataModel
import com.dornero.pickuppoint.presentation.model.toDataModel
import com.dornero.pickuppoint.presentation.tracking.PickupPointErrorEventTracker
import com.dornero.pickuppoint.presentation.tracking.PickupPointEventTracker
import com.dornero.pickuppoint.ui.PickUpPointListState
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import timber.log.Timber

class PickUpPointViewModel(
    private val pickUpPointUseCase: PickUpPointUseCase,
    private val checkoutUseCase: CheckoutUseCase,
    private val pickUpPointInteractor: PickUpPointInteractor,
    private val eventTracker: PickupPointEventTracker,
    private val errorEventTracker: PickupPointErrorEventTracker,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers), PickupPointEventTracker, PickupPointErrorEventTracker {

    private val stateMutable: MutableLiveData<PickUpPointListState> = MutableLiveData()

    val state: LiveData<PickUpPointListState> = stateMutable

    private val navigationEventsMutable = SingleLiveEvent<Unit>()

    val navigationEvents: LiveData<Unit> = navigationEventsMutable

    private val selectedPickUpPointMutable = SingleLiveEvent<PickUpPointData>()

    val selectedPickUpPoint: LiveData<PickUpPointData> = selectedPickUpPointMutable

    init {
        subscribe()
    }

    /**
     * Any load error becomes a single Empty state, after which the stream completes and no later
     * lists arrive.
     */
    private fun subscribe() {
        pickUpPointUseCase
            .observePickUpPointData()
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .map { pickUpPoints -> mapToState(pickUpPoints) }
            .onErrorReturnItem(PickUpPointListState.Empty)
            .doOnError(Timber::e)
            .subscribe(createStateObserver())

        // Errors are logged and end the selection stream, since the observer's onError does
        // nothing.
        pickUpPointInteractor
            .observeSelectedPickUpPoint()
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .doOnError(Timber::e)
            .subscribe(createSelectedPickUpPointObserver())
    }

    /**
     * An empty input yields Success with an empty list, not Empty.
     */
    private fun mapToState(
        pickUpPoints: List<PickUpPointData>
    ): PickUpPointListState {
        val pickUpPointDataModels = pickUpPoints.map { it.toDataModel() }
        return PickUpPointListState.Success(
            pickupPoints = pickUpPointDataModels
        )
    }

    /**
     * postValue is used because this stream is observed on the io scheduler.
     */
    fun createSelectedPickUpPointObserver(): Observer<PickUpPointData> {
        return object : Observer<PickUpPointData> {
            override fun onComplete() {
            }

            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }

            override fun onNext(pickUpPointData: PickUpPointData) {
                selectedPickUpPointMutable.postValue(pickUpPointData)
            }

            override fun onError(throwable: Throwable) {
            }
        }
    }

    fun createStateObserver(): Observer<PickUpPointListState> {
        return object : Observer<PickUpPointListState> {

            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }

            override fun onNext(t: PickUpPointListState) {
                stateMutable.postValue(t)
            }

            override fun onError(throwable: Throwable) {
            }

            override fun onComplete() {
            }
        }
    }

    /**
     * Only a Success item triggers navigation; Loading and Error update the state alone.
     */
    private fun createCheckoutObserver(): Observer<PickUpPointListState> {
        return object : Observer<PickUpPointListState> {
            override fun onComplete() {
            }


            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }

            override fun onNext(t: PickUpPointListState) {
                stateMutable.postValue(t)
                if (t is PickUpPointListState.Success)
                    navigationEventsMutable.postValue(Unit)
            }

            override fun onError(throwable: Throwable) {
            }
        }
    }

    /**
     * Rows are matched by point id: the tapped row's expanded flag toggles and every other row
     * collapses, leaving selected flags untouched; e.g. tapping the one expanded row collapses all
     * rows. The tapped point is then published on selectedPickUpPoint.
     */
    fun selectPickUpPoint(pickUpPointData: PickUpPointData, currentList: List<PickUpPointDataModel>) {
        val updatedList = currentList
            .map {
                if (it.pickupPoint.id == pickUpPointData.pickupPoint.id) {
                    it.copy(expanded = !it.expanded)
                } else {
                    it.copy(expanded = false)
                }
            }
        stateMutable.value = PickUpPointListState.Success(updatedList)
        selectedPickUpPointMutable.value = pickUpPointData
    }

    /**
     * The chosen row becomes selected and keeps its expanded flag; all others lose both flags. The
     * interactor is then told, and its stream feeds selectedPickUpPoint through the observer from
     * subscribe.
     */
    fun choosePickUpPoint(pickUpPointData: PickUpPointData, currentList: List<PickUpPointDataModel>) {
        val newList = currentList
            .map {
                if (it.pickupPoint.id == pickUpPointData.pickupPoint.id) {
                    it.copy(selected = true)
                } else {
                    it.copy(expanded = false, selected = false)
                }
            }
        stateMutable.value = PickUpPointListState.Success(newList)
        pickUpPointInteractor.selectPickUpPoint(pickUpPointData)
    }

    fun checkout(pickUpPointData: PickUpPointData, currentList: List<PickUpPointDataModel>) {
        val value = state.value
        // Captured before the call so a successful checkout restores the last Success list. Any
        // other current state (an earlier failure, a load) becomes a Success of the shown list.
        val previousState: PickUpPointListState =
            if (value is PickUpPointListState.Success)
                value
            else
                PickUpPointListState.Success(currentList)
        // startWith puts Loading first, then previousState follows when the checkout completes, or
        // Error if it fails; e.g. from Success([A, B]) a good checkout emits Loading, Success([A,
        // B]) and one navigation event.
        checkoutUseCase
            .checkout(pickUpPointData.pickupPoint.id)
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .doOnError { Timber.e(it) }
            .toSingleDefault(previousState)
            .toObservable()
            .startWith(PickUpPointListState.Loading)
            .onErrorReturnItem(PickUpPointListState.Error)
            .subscribe(createCheckoutObserver())
    }

    /**
     * Tracker methods forward unchanged to the injected trackers.
     */
    override fun onScreenViewed() = eventTracker.onScreenViewed()

    override fun onPointSelected() = eventTracker.onPointSelected()

    override fun onConfirmClicked() = eventTracker.onConfirmClicked()

    override fun onLoadFailed() = errorEventTracker.onLoadFailed()

    override fun onRetryClicked() = errorEventTracker.onRetryClicked()

    override fun onDismissed() = errorEventTracker.onDismissed()
}

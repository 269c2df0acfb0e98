/*
 * Drives the pick-up point map by turning the use case's point list into a map state and its
 * search parameters into a search address event. showPickUpPointsOnMap and showSearchAddressOnMap
 * then draw them once given a GoogleMap. Markers sit in one list and are matched to points by
 * marker title equal to the point id, while selectedMarkerPair tracks which point shows the
 * selected icon. A marker tap and a list selection both go through updateSelectedMarker, which
 * swaps the icons through the interactor and reports the choice. The interactor's selected-point
 * stream is subscribed at construction, but the list and search streams start only when
 * loadMapData is called.
 */
package com.dornero.pickuppoint.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dornero.pickuppoint.domain.abstraction.GoogleMapIconMarkerFactory
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData
import com.dornero.pickuppoint.domain.abstraction.dto.SearchAddress
import com.dornero.pickuppoint.domain.abstraction.dto.SearchParameters
import com.dornero.pickuppoint.domain.abstraction.dto.addressToLatLng
import com.dornero.pickuppoint.domain.abstraction.dto.pointToLatLng
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointInteractor
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointUseCase
import com.dornero.pickuppoint.presentation.tracking.PickupPointErrorEventTracker
import com.dornero.pickuppoint.presentation.tracking.PickupPointEventTracker
import com.dornero.pickuppoint.ui.PickUpPointMapState
import com.garrinia.core.base.livedata.SingleLiveEvent
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Also implements both tracker interfaces by forwarding each call to the injected tracker of the
 * same type.
 */
class PickUpPointMapViewModel(
    private val pickUpPointUseCase: PickUpPointUseCase,
    private val iconMarkerFactory: GoogleMapIconMarkerFactory,
    private val pickUpPointInteractor: PickUpPointInteractor,
    private val eventTracker: PickupPointEventTracker,
    private val errorEventTracker: PickupPointErrorEventTracker,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers), PickupPointEventTracker, PickupPointErrorEventTracker {

    /**
     * Pick-up point markers on the map, cleared and refilled by showMarkers and patched in place
     * by replaceMarker; findMarker searches it by title.
     */
    private val markers = mutableListOf<Marker>()

    private val mapStateMutable: MutableLiveData<PickUpPointMapState> = MutableLiveData()

    val mapState: LiveData<PickUpPointMapState> = mapStateMutable

    private val selectedPickUpPointMutable = SingleLiveEvent<PickUpPointData>()

    val selectedPickUpPoint: LiveData<PickUpPointData> = selectedPickUpPointMutable

    private val searchAddressMutable = SingleLiveEvent<SearchAddress>()

    val searchAddress: LiveData<SearchAddress> = searchAddressMutable

    /**
     * Marker for the searched address, kept out of markers so showMarkers never hides it;
     * showSearchMarker hides the previous one before adding the next.
     */
    private var selectedMarker: Marker? = null

    /**
     * Point and marker drawn with the selected icon, used to decide which marker returns to the
     * normal icon; null until showMarkers gets a non-empty list or updateSelectedMarker records a
     * selection.
     */
    private var selectedMarkerPair: Pair<PickUpPointData, Marker>? = null

    /**
     * Subscribed at construction, so selections reported to the interactor reach
     * selectedPickUpPoint even before loadMapData.
     */
    init {
        subscribeToSelectedPickUpPoint()
    }
    
    /**
     * Linear search by title; null when no drawn marker has this point's id as its title.
     */
    fun findMarker(data: PickUpPointData): Marker? {
        return markers.find { it.title == data.pickupPoint.id }
    }
    
    /**
     * Resolved against the last emitted list rather than the drawn markers; null unless the state
     * is Success and some point's id equals the marker title.
     */
    fun findPickUpPointData(marker: Marker): PickUpPointData? {
        val markerId = marker.title
        val currentState = mapState.value
        return if (currentState is PickUpPointMapState.Success) {
            currentState.pickupPoints?.find { pickUpPointData ->
                markerId == pickUpPointData.pickupPoint.id
            }
        } else {
            null
        }
    }

    /**
     * A null map is ignored and nothing is queued to draw later.
     */
    fun showSearchAddressOnMap(googleMap: GoogleMap?, addressInfo: SearchAddress) {
        if (googleMap != null) {
            showSearchMarker(googleMap, addressInfo)
        }
    }

    fun showPickUpPointsOnMap(googleMap: GoogleMap?, pickUpPointList: List<PickUpPointData>) {
        if (googleMap != null) {
            showMarkers(googleMap, pickUpPointList)
        }
    }

    /**
     * Runs in the map step on the io scheduler. A previous Success is copied so its other fields
     * survive and only the list changes; any other or absent state starts a fresh Success.
     */
    private fun toMapState(
        pickUpPointList: List<PickUpPointData>
    ): PickUpPointMapState {
        val previousState = mapState.value
        return if (previousState is PickUpPointMapState.Success) {
            previousState.copy(
                pickupPoints = pickUpPointList
            )
        } else {
            PickUpPointMapState.Success(
                pickupPoints = pickUpPointList
            )
        }
    }

    /**
     * Each pair is (marker on the map, options for its new look): the previous point goes back to
     * the normal icon and the new one gets the selected icon. The returned markers replace their
     * entries in markers by title, and the one titled with the selected id becomes
     * selectedMarkerPair, so later comparisons use the returned Marker; if none has that title,
     * selectedMarkerPair keeps its old value.
     */
    private fun updateSelectedMarker(
        googleMap: GoogleMap,
        selected: Pair<PickUpPointData, Marker>,
        previousSelected: Pair<PickUpPointData, Marker>?
    ) {
        val previousMarkerPair = previousSelected?.let {
            Pair(
                it.second,
                iconMarkerFactory.createMarker(
                    it.first.pickupPoint.pointToLatLng(),
                    it.first.pickupPoint.id,
                    it.first.pickUpPointNumber
                )
            )
        }
        val selectedMarkerPair = Pair(
            selected.second,
            iconMarkerFactory.createSelectedMarker(
                selected.first.pickupPoint.pointToLatLng(),
                selected.first.pickupPoint.id,
                selected.first.pickUpPointNumber
            )
        )
        val updatedMarkers = pickUpPointInteractor.addMarkers(
            googleMap,
            selectedMarkerPair,
            previousMarkerPair
        )
        updatedMarkers.forEach { marker ->
            if (marker.title == selected.first.pickupPoint.id) {
                this.selectedMarkerPair = Pair(selected.first, marker)
            }
            replaceMarker(marker)
        }
        pickUpPointInteractor.selectPickUpPoint(selected.first)
    }

    private fun isSameMarker(marker1: Marker, marker2: Marker): Boolean = marker1.id == marker2.id

    fun onMarkerClicked(googleMap: GoogleMap?, marker: Marker) {
        if (googleMap == null) return
        val newSelected = findPickUpPointData(marker)
        // A tap on the marker already selected only refreshes it; let is inline, so this return
        // leaves onMarkerClicked entirely and the selection stays unchanged.
        val previousSelected = selectedMarkerPair?.let {
            if (isSameMarker(it.second, marker)) {
                pickUpPointInteractor.updateMarker(googleMap, it.second)
                return
            } else {
                Pair(it.first, it.second)
            }
        }
        // A marker with no matching point is only refreshed and the selection is not changed.
        if (newSelected != null) {
            updateSelectedMarker(
                googleMap = googleMap,
                selected = Pair(newSelected, marker),
                previousSelected = previousSelected
            )
        } else {
            pickUpPointInteractor.updateMarker(googleMap, marker)
        }
    }

    /**
     * Subscribed on io and delivered on main, where the observer can set the LiveData value
     * directly.
     */
    private fun subscribeToSelectedPickUpPoint() {
        pickUpPointInteractor
            .observeSelectedPickUpPoint()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(createSelectedPickUpPointObserver())
    }

    /**
     * Each call adds another pair of subscriptions to disposables.
     */
    fun loadMapData() {
        subscribeToSearchParameters()
        subscribePickUpPoints()
    }

    /**
     * toMapState sits before observeOn, so it runs on the io scheduler; the observer then sets
     * mapState on the main thread, as LiveData.setValue requires.
     */
    private fun subscribePickUpPoints() {
        pickUpPointUseCase
            .observePickUpPointData()
            .subscribeOn(ioScheduler)
            .map { toMapState(it) }
            .observeOn(mainScheduler)
            .subscribe(createPickUpPointsObserver())
    }

    private fun subscribeToSearchParameters() {
        pickUpPointUseCase
            .observeSearchParameters()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(createSearchParametersObserver())
    }

    /**
     * Errors are only logged; after onError the stream has ended and no further selections arrive.
     */
    private fun createSelectedPickUpPointObserver(): Observer<PickUpPointData> {
        return object : Observer<PickUpPointData> {
            override fun onComplete() {
            }

            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }

            override fun onNext(pickUpPointData: PickUpPointData) {
                selectedPickUpPointMutable.value = pickUpPointData
            }

            override fun onError(throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    private fun createPickUpPointsObserver(): Observer<PickUpPointMapState> {
        return object : Observer<PickUpPointMapState> {
            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }

            override fun onNext(pickUpPointMapState: PickUpPointMapState) {
                mapStateMutable.value = pickUpPointMapState
            }

            override fun onError(throwable: Throwable) {
                Timber.e(throwable)
            }

            override fun onComplete() {
            }
        }
    }

    private fun createSearchParametersObserver(): Observer<SearchParameters> {
        return object : Observer<SearchParameters> {
            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }

            /**
             * Only the address part of the parameters is forwarded.
             */
            override fun onNext(t: SearchParameters) {
                searchAddressMutable.value = t.searchAddress
            }

            override fun onError(throwable: Throwable) {
                Timber.e(throwable)
            }

            override fun onComplete() {
            }
        }
    }

    /**
     * Keeps one search marker at a time, placed at the address coordinates with options from the
     * icon factory.
     */
    private fun showSearchMarker(googleMap: GoogleMap, addressInfo: SearchAddress) {
        selectedMarker?.let {
            pickUpPointInteractor.hideMarker(it)
        }
        selectedMarker = pickUpPointInteractor.addSelectedMarker(
            googleMap,
            iconMarkerFactory.createMarkerOptions(addressInfo.addressToLatLng())
        )
    }

    private fun showMarkers(googleMap: GoogleMap, pickUpPointList: List<PickUpPointData>) {
        // Old markers are hidden and cleared from the list before the new ones are added.
        markers.forEach {
            pickUpPointInteractor.hideMarker(it)
        }
        markers.clear()
        // Index 0 gets the selected icon, becomes selectedMarkerPair and is reported to the
        // interactor; e.g. with three points, point 0 is selected and points 1 and 2 get normal
        // icons. An empty list leaves selectedMarkerPair as it was, pointing at a marker just
        // hidden.
        pickUpPointList.forEachIndexed { index, marker ->
            if (index == 0) {
                selectedMarkerPair = Pair(
                    marker,
                    pickUpPointInteractor.addPickUpPointMarker(
                        googleMap,
                        iconMarkerFactory.createSelectedMarker(
                            marker.pickupPoint.pointToLatLng(),
                            marker.pickupPoint.id,
                            marker.pickUpPointNumber
                        )
                    ).also {
                        markers.add(it)
                        pickUpPointInteractor.selectPickUpPoint(marker)
                    }
                )
            } else {
                markers.add(
                    pickUpPointInteractor.addPickUpPointMarker(
                        googleMap,
                        iconMarkerFactory.createMarker(
                            marker.pickupPoint.pointToLatLng(),
                            marker.pickupPoint.id,
                            marker.pickUpPointNumber
                        )
                    )
                )
            }
        }
    }

    /**
     * Replaces the first entry with the same title; a marker whose title matches nothing is not
     * appended.
     */
    private fun replaceMarker(marker: Marker) {
        val iterator = markers.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.title == marker.title) {
                iterator.set(marker)
                break
            }
        }
    }

    /**
     * Selection coming from the list. Unlike onMarkerClicked it compares point ids, not marker
     * ids, and reselecting the current point only refreshes its marker. If no drawn marker has
     * this point's id, nothing changes and the interactor is not told.
     */
    fun selectPickUpPointMarker(googleMap: GoogleMap, pickUpPointData: PickUpPointData) {
        val previousSelected = selectedMarkerPair?.let {
            if (pickUpPointData.pickupPoint.id == it.first.pickupPoint.id) {
                pickUpPointInteractor.updateMarker(googleMap, it.second)
                return
            } else {
                Pair(it.first, it.second)
            }
        }
        findMarker(pickUpPointData)?.let { marker ->
            updateSelectedMarker(
                googleMap = googleMap,
                selected = Pair(pickUpPointData, marker),
                previousSelected = previousSelected
            )
        }
    }

    override fun onScreenViewed() {
        eventTracker.onScreenViewed()
    }

    override fun onPointSelected() {
        eventTracker.onPointSelected()
    }

    override fun onConfirmClicked() {
        eventTracker.onConfirmClicked()
    }

    override fun onLoadFailed() {
        errorEventTracker.onLoadFailed()
    }

    override fun onRetryClicked() {
        errorEventTracker.onRetryClicked()
    }

    override fun onDismissed() {
        errorEventTracker.onDismissed()
    }
}

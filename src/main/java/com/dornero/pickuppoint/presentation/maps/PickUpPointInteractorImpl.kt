/*
 * Tracks the selected pick-up point and redraws map markers when the selection changes. Selections
 * are published through selectionSubject. Selecting the same point number again is ignored until a
 * marker is hidden. Marker and camera work is delegated to the injected GoogleMapInteractor.
 */
package com.dornero.pickuppoint.presentation.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData
import com.dornero.pickuppoint.domain.abstraction.usecase.GoogleMapInteractor
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointInteractor

import io.reactivex.subjects.PublishSubject

internal class PickUpPointInteractorImpl(private val googleMapInteractor: GoogleMapInteractor) : PickUpPointInteractor {
    /**
     * Holds the last selection sent to subscribers; it is cleared whenever any marker is hidden.
     */
    private var selectedPickUpPoint: PickUpPointData? = null
    private val selectionSubject: PublishSubject<PickUpPointData> = PublishSubject.create()

    override fun hideMarker(marker: Marker) {
        googleMapInteractor.removeMarker(marker)
        selectedPickUpPoint = null
    }

    override fun observeSelectedPickUpPoint(): PublishSubject<PickUpPointData> {
        return selectionSubject
    }

    override fun addPickUpPointMarker(googleMap: GoogleMap, markerOptions: MarkerOptions): Marker {
        return googleMapInteractor.addMarker(googleMap, markerOptions)
    }

    override fun selectPickUpPoint(pickUpPointData: PickUpPointData) {
        // Example: selecting point number 4 twice emits once. After hideMarker clears the field,
        // selecting 4 again emits again.
        if (selectedPickUpPoint?.pickUpPointNumber == pickUpPointData.pickUpPointNumber) return
        selectionSubject.onNext(pickUpPointData)
        selectedPickUpPoint = pickUpPointData
    }

    override fun addSelectedMarker(googleMap: GoogleMap, markerOptions: MarkerOptions): Marker {
        // Adds the marker, then centres the camera on the position in the options.
        return addPickUpPointMarker(googleMap, markerOptions).apply {
            markerOptions.position.let {
                googleMapInteractor.moveCameraTo(googleMap, it)
            }
        }
    }

    override fun addMarkers(
        googleMap: GoogleMap,
        newSelection: Pair<Marker, MarkerOptions>,
        previousSelection: Pair<Marker, MarkerOptions>?
    ): MutableList<Marker> =
        mutableListOf<Marker>().apply {
            // The previous selection's marker is removed and redrawn from its stored options. The
            // new selection's marker is then removed and redrawn as selected. The returned list
            // holds the redrawn previous marker first when there is one, then the selected marker.
            previousSelection?.let {
                hideMarker(it.first)
                add(addPickUpPointMarker(googleMap, it.second))
            }

            hideMarker(newSelection.first)
            add(
                addSelectedMarker(
                    googleMap,
                    newSelection.second
                )
            )
        }

    /**
     * Only moves the camera to the marker; the marker itself is left unchanged.
     */
    override fun updateMarker(googleMap: GoogleMap, marker: Marker) {
        marker.position.let { positionLatLng ->
            googleMapInteractor.moveCameraTo(googleMap, positionLatLng)
        }
    }
}

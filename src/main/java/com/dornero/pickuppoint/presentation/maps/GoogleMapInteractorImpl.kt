/*
 * Thin wrapper over GoogleMap calls that remove markers, add markers and move the camera.
 */
package com.dornero.pickuppoint.presentation.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dornero.pickuppoint.domain.abstraction.usecase.GoogleMapInteractor

internal class GoogleMapInteractorImpl : GoogleMapInteractor {
    override fun removeMarker(marker: Marker) {
        marker.remove()
    }

    override fun moveCameraTo(googleMap: GoogleMap, position: LatLng) {
        // The camera jumps without animation to zoom 15, with zero tilt and zero bearing.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(position, 15f, 0f, 0f)))
    }

    override fun addMarker(map: GoogleMap, markerOptions: MarkerOptions): Marker {
        // The non-null assertion throws if the map returns no marker.
        return map.addMarker(markerOptions)!!
    }
}

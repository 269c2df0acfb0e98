/*
 * Map operations take the GoogleMap as an argument rather than holding one; addMarker returns the
 * placed Marker that removeMarker later takes.
 */
package com.dornero.pickuppoint.domain.abstraction.usecase;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public interface GoogleMapInteractor {
  void moveCameraTo(GoogleMap googleMap, LatLng position);

  void removeMarker(Marker marker);

  Marker addMarker(GoogleMap googleMap, MarkerOptions markerOptions);
}

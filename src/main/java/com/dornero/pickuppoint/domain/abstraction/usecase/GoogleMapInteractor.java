package com.dornero.pickuppoint.domain.abstraction.usecase;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.c;
import com.google.android.gms.maps.model.d;

/**
 * Thin wrapper over GoogleMap operations so callers avoid direct map calls.
 */
public interface GoogleMapInteractor {
  void moveCameraTo(GoogleMap googleMap, LatLng position);

  void removeMarker(c marker);

  /**
   * Returns the placed marker, which callers need in order to remove it later.
   */
  c addMarker(GoogleMap googleMap, d markerOptions);
}

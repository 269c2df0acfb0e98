package com.dornero.pickuppoint.domain.abstraction;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.d;

/**
 * Builds map marker options; all three methods return the options type d, not placed markers.
 */
public interface GoogleMapIconMarkerFactory {

  d createMarkerOptions(LatLng position);

  d createMarker(LatLng position, String title, int icon);

  d createSelectedMarker(LatLng position, String title, int icon);
}

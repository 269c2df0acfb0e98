package com.dornero.pickuppoint.domain.abstraction;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Builds map marker options; all three methods return the options type MarkerOptions, not placed markers.
 */
public interface GoogleMapIconMarkerFactory {

  MarkerOptions createMarkerOptions(LatLng position);

  MarkerOptions createMarker(LatLng position, String title, int icon);

  MarkerOptions createSelectedMarker(LatLng position, String title, int icon);
}

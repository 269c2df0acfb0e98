/*
 * Contract for placing, hiding and updating pick-up point markers on a passed-in GoogleMap, plus a
 * selection stream. Each Pair couples a Marker with its MarkerOptions for the selected and
 * unselected states, and addMarkers returns the resulting markers as a list.
 */
package com.dornero.pickuppoint.domain.abstraction.usecase;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Pair;

public interface PickUpPointInteractor {
  void hideMarker(Marker marker);

  List<Marker> addMarkers(GoogleMap googleMap, Pair<Marker, MarkerOptions> selected,
      Pair<Marker, MarkerOptions> unselected);

  Marker addSelectedMarker(GoogleMap googleMap, MarkerOptions selected);

  Marker addPickUpPointMarker(GoogleMap googleMap, MarkerOptions unselected);

  void updateMarker(GoogleMap googleMap, Marker marker);

  /**
   * A PublishSubject emits only selections made after a subscriber attaches, with no replay of
   * earlier ones.
   */
  PublishSubject<PickUpPointData> observeSelectedPickUpPoint();

  void selectPickUpPoint(PickUpPointData pickUpPointData);
}

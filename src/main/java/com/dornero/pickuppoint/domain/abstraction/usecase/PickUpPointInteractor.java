package com.dornero.pickuppoint.domain.abstraction.usecase;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.c;
import com.google.android.gms.maps.model.d;
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData;

import io.reactivex.subjects.b;

import java.util.List;

import kotlin.Pair;

/**
 * Manages pickup point markers and the currently selected point.
 */
public interface PickUpPointInteractor {
  void hideMarker(c marker);

  /**
   * Each pair couples an existing marker with the options for its replacement, one for the
   * selected state and one for the unselected.
   */
  List<c> addMarkers(GoogleMap googleMap, Pair<c, d> selected,
      Pair<c, d> unselected);

  c addSelectedMarker(GoogleMap googleMap, d selected);

  c addPickUpPointMarker(GoogleMap googleMap, d unselected);

  void updateMarker(GoogleMap googleMap, c marker);

  /**
   * Selection changes are published through this subject; selectPickUpPoint feeds it.
   */
  b<PickUpPointData> observeSelectedPickUpPoint();

  void selectPickUpPoint(PickUpPointData pickUpPointData);
}

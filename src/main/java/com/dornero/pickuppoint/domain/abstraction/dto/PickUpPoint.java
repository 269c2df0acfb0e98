package com.dornero.pickuppoint.domain.abstraction.dto;

import java.util.List;

/**
 * A pickup location with its carrier, postal address, coordinates and opening hours.
 */
public interface PickUpPoint {
  String getId();

  String getCarrierId();

  String getName();

  String getAddress();

  String getCity();

  String getZipCode();

  double getLatitude();

  double getLongitude();

  List<OpeningHoursInfo> getOpeningInfo();
}

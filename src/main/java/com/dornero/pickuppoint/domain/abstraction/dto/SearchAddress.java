package com.dornero.pickuppoint.domain.abstraction.dto;

import java.util.List;

/**
 * Address query; latitude and longitude are boxed and so may be null.
 */
public interface SearchAddress {
  List<String> getCarriedIds();

  String getAddress();

  String getZipCode();

  Double getLatitude();

  Double getLongitude();

  String getCountryCode();
}

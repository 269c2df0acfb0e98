package com.dornero.pickuppoint.domain.abstraction.dto;

import java.util.List;

/**
 * A search result: the matched points plus the parameters that produced them.
 */
public interface PickUpPoints {
  List<PickUpPointData> getPickupPoints();

  SearchParameters getSearchParameters();
}

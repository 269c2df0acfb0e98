package com.dornero.pickuppoint.domain.abstraction.dto;

/**
 * Wraps a pickup point with its list number, distance and selection state.
 */
public interface PickUpPointData {
  PickUpPoint getPickupPoint();

  int getPickUpPointNumber();

  int getDistance();

  boolean getSelected();
}

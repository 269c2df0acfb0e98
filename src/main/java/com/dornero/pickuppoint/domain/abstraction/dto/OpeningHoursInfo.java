package com.dornero.pickuppoint.domain.abstraction.dto;

/**
 * One day's opening hours, split into two open/close intervals.
 */
public interface OpeningHoursInfo {
  String getDay();

  OpeningHour getFirstOpening();

  OpeningHour getFirstClosing();

  OpeningHour getSecondOpening();

  OpeningHour getSecondClosing();
}

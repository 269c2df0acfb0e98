/*
 * Turns PickupPointOpenHours into text in two forms: a full schedule and a summary.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import com.dornero.features.returns.returns.domain.model.PickupPointOpenHours;

public interface ScheduleFormatter {
  String formatSchedule(PickupPointOpenHours openHours);
  String formatScheduleSummary(PickupPointOpenHours openHours);
}

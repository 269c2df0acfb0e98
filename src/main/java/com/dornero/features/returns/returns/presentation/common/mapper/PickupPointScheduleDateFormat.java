/*
 * Interface handed to PickupPointScheduleFormatter; getDateFormat exposes a java.text DateFormat.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import java.text.DateFormat;

public interface PickupPointScheduleDateFormat {
  DateFormat getDateFormat();
}

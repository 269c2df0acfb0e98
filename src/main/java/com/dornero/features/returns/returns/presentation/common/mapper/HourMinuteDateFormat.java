/*
 * Formats pickup point schedule times as 24-hour hours and minutes joined by a literal h, so 14:05
 * prints as "14h05".
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class HourMinuteDateFormat implements PickupPointScheduleDateFormat {
  @Override
  public DateFormat getDateFormat() {
    return new SimpleDateFormat("HH'h'mm", Locale.getDefault());
  }
}

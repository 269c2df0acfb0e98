/*
 * Builds PickupPointScheduleFormatter objects from an Android Context and a
 * PickupPointScheduleDateFormat. Both Providers are stored by the constructor and read only inside
 * get(), which passes the values to newInstance, so each formatter gets what the bindings yield at
 * that call.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupPointScheduleFormatterFactory implements Factory<PickupPointScheduleFormatter> {
  public final Provider<Context> context;

  public final Provider<PickupPointScheduleDateFormat> dateFormat;

  public PickupPointScheduleFormatterFactory(Provider<Context> context,
      Provider<PickupPointScheduleDateFormat> dateFormat) {
    this.context = context;
    this.dateFormat = dateFormat;
  }

  @Override
  public PickupPointScheduleFormatter get() {
    return newInstance(context.get(), dateFormat.get());
  }

  public static PickupPointScheduleFormatterFactory create(Provider<Context> context,
      Provider<PickupPointScheduleDateFormat> dateFormat) {
    return new PickupPointScheduleFormatterFactory(context, dateFormat);
  }

  /**
   * Usable with plain values when no Providers are at hand; the Context comes first, the date
   * format second.
   */
  public static PickupPointScheduleFormatter newInstance(Context context,
      PickupPointScheduleDateFormat dateFormat) {
    return new PickupPointScheduleFormatter(context, dateFormat);
  }
}

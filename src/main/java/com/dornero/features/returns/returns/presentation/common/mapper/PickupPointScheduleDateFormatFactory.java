/*
 * Dagger factory for HourMinuteDateFormat. It takes no dependencies, so create hands out one
 * shared factory, while get and newInstance build a new format object on each call.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class PickupPointScheduleDateFormatFactory implements Factory<HourMinuteDateFormat> {
  @Override
  public HourMinuteDateFormat get() {
    return newInstance();
  }

  public static PickupPointScheduleDateFormatFactory create() {
    return SingletonHolder.getInstance();
  }

  public static HourMinuteDateFormat newInstance() {
    return new HourMinuteDateFormat();
  }

  /**
   * INSTANCE is built once, when this holder class is first initialized.
   */
  public static final class SingletonHolder {
    public static final PickupPointScheduleDateFormatFactory INSTANCE = new PickupPointScheduleDateFormatFactory();

    public static PickupPointScheduleDateFormatFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Dagger factory that creates a PickupPointOpenHoursMapper around a ScheduleFormatter taken from
 * its single provider; create wraps the provider, and get resolves it again on every call.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleMapperFactory2 implements Factory<PickupPointOpenHoursMapper> {
  public final Provider<ScheduleFormatter> scheduleFormatterProvider;

  public ScheduleMapperFactory2(Provider<ScheduleFormatter> scheduleFormatterProvider) {
    this.scheduleFormatterProvider = scheduleFormatterProvider;
  }

  public static ScheduleMapperFactory2 create(Provider<ScheduleFormatter> scheduleFormatterProvider) {
    return new ScheduleMapperFactory2(scheduleFormatterProvider);
  }

  public static PickupPointOpenHoursMapper newInstance(ScheduleFormatter scheduleFormatter) {
    return new PickupPointOpenHoursMapper(scheduleFormatter);
  }

  @Override
  public PickupPointOpenHoursMapper get() {
    // Each call asks the provider for a formatter and returns a fresh mapper built on it.
    return newInstance(scheduleFormatterProvider.get());
  }
}

/*
 * Supplies the TimeoutsProvider returned by NetworkModule.getTimeoutsProvider(), null-checked, on
 * every get(). With no inputs, create() reuses a single factory from InstanceHolder, the same
 * pattern the interceptor and feature factories use.
 */
package com.garrinia.vpcore.network;

import com.garrinia.config.server.timeouts.TimeoutsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeoutsProviderFactory implements Factory<TimeoutsProvider> {
  @Override
  public TimeoutsProvider get() {
    return newInstance();
  }

  public static TimeoutsProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeoutsProvider newInstance() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.getTimeoutsProvider());
  }

  public static final class InstanceHolder {
    public static final TimeoutsProviderFactory INSTANCE = new TimeoutsProviderFactory();
  }
}

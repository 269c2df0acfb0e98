/*
 * Supplies CrashReporter objects to Dagger: get() builds a fresh CrashReporter on every call. One
 * shared factory object lives in the nested holder and is reached through getInstance().
 */
package com.garrinia.vpcore.tracking;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<CrashReporter> {
  @Override
  public CrashReporter get() {
    return newInstance();
  }

  public static AnalyticsFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    public static AnalyticsFactory getInstance() {
      return INSTANCE;
    }
  }

  public static CrashReporter newInstance() {
    return new CrashReporter();
  }
}

/*
 * Dagger factory for a Scheduler taken from SchedulerFactory.INSTANCE.getMainThread2(), checked by
 * checkNotNullFromProvides so that a null result throws. create() returns the one holder instance
 * each time, and get() asks SchedulerFactory again on every call rather than caching.
 */
package com.garrinia.core.base.scheduler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class ComputationSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideComputationScheduler();
  }

  public static ComputationSchedulerFactory create() {
    return ComputationSchedulerFactoryHolder.getInstance();
  }

  public static Scheduler provideComputationScheduler() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SchedulerFactory.INSTANCE.getMainThread2());
  }

  public static final class ComputationSchedulerFactoryHolder {
    public static final ComputationSchedulerFactory INSTANCE = new ComputationSchedulerFactory();

    public static ComputationSchedulerFactory getInstance() {
      return INSTANCE;
    }
  }
}

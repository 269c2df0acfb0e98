package com.garrinia.core.base.scheduler;

import dagger.internal.Factory;

import io.reactivex.g;

public final class ComputationSchedulerFactory implements Factory<g> {
  @Override
  public g get() {
    return provideComputationScheduler();
  }

  public static ComputationSchedulerFactory create() {
    return ComputationSchedulerFactoryHolder.getInstance();
  }

  /**
   * Despite the name, this provides the main-thread scheduler, not a computation scheduler.
   */
  public static g provideComputationScheduler() {
    return dagger.internal.e.e(SchedulerFactory.mainThread2());
  }

  /**
   * Holds one stateless factory instance that is shared by every caller.
   */
  public static final class ComputationSchedulerFactoryHolder {
    public static final ComputationSchedulerFactory INSTANCE = new ComputationSchedulerFactory();

    public static ComputationSchedulerFactory getInstance() {
      return INSTANCE;
    }
  }
}

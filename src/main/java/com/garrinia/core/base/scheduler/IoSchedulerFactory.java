package com.garrinia.core.base.scheduler;

import dagger.internal.Factory;

import io.reactivex.g;

public final class IoSchedulerFactory implements Factory<g> {
  @Override
  public g get() {
    return provideIoScheduler();
  }

  public static IoSchedulerFactory create() {
    return IoSchedulerFactoryHolder.getInstance();
  }

  /**
   * Wraps the scheduler in a null check, so a null from the factory fails here rather than later.
   */
  public static g provideIoScheduler() {
    return dagger.internal.e.e(SchedulerFactory.io2());
  }

  public static final class IoSchedulerFactoryHolder {
    public static final IoSchedulerFactory INSTANCE = new IoSchedulerFactory();

    public static IoSchedulerFactory getInstance() {
      return INSTANCE;
    }
  }
}

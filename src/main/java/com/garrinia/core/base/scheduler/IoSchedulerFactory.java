/*
 * Dagger factory serving SchedulerFactory.INSTANCE.getIo2() as a Scheduler; a null result fails in
 * checkNotNullFromProvides. create() hands out the single instance kept in the nested holder, and
 * every get() fetches the scheduler anew.
 */
package com.garrinia.core.base.scheduler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class IoSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideIoScheduler();
  }

  public static IoSchedulerFactory create() {
    return IoSchedulerFactoryHolder.getInstance();
  }

  public static Scheduler provideIoScheduler() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SchedulerFactory.INSTANCE.getIo2());
  }

  public static final class IoSchedulerFactoryHolder {
    public static final IoSchedulerFactory INSTANCE = new IoSchedulerFactory();

    public static IoSchedulerFactory getInstance() {
      return INSTANCE;
    }
  }
}

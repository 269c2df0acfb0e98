package com.garrinia.core.base.scheduler;

import io.reactivex.Scheduler;

/**
 * Provides the schedulers {@link Rx#getIoScheduler()}, {@link Rx#getComputationScheduler()} and {@link Rx#getMainScheduler()}
 */
public interface SchedulersProvider {

  Rx getRx();

  interface Rx {

    Scheduler getIoScheduler();

    Scheduler getComputationScheduler();

    Scheduler getMainScheduler();

  }

}

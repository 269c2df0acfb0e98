package com.garrinia.core.base.scheduler;

import io.reactivex.g;

/**
 * Provides the schedulers {@link Rx#getIoScheduler()}, {@link Rx#getComputationScheduler()} and {@link Rx#getMainScheduler()}
 */
public interface SchedulersProvider {

  Rx getRx();

  interface Rx {

    g getIoScheduler();

    g getComputationScheduler();

    g getMainScheduler();

  }

}

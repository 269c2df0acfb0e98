package com.garrinia.core.base.scheduler;

import io.reactivex.Scheduler;

/**
 * Provides the schedulers {@link Rx#io()}, {@link Rx#computation()} and {@link Rx#main()}
 */
public interface SchedulersProvider {

  Rx getRx();

  interface Rx {

    Scheduler io();

    Scheduler computation();

    Scheduler main();

  }

}

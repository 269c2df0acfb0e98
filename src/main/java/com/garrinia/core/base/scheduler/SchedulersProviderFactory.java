/*
 * Dagger factory that supplies SchedulersProvider objects by calling
 * SchedulerFactory.INSTANCE.createProvider() on every get(), rejecting a null result through
 * checkNotNullFromProvides. The factory itself is a single shared instance returned by create()
 * from its nested holder.
 */
package com.garrinia.core.base.scheduler;

import dagger.internal.Factory;

public final class SchedulersProviderFactory implements Factory<SchedulersProvider> {
  @Override
  public SchedulersProvider get() {
    return provideSchedulersProvider();
  }

  public static SchedulersProviderFactory create() {
    return SchedulersProviderFactoryHolder.getInstance();
  }

  public static SchedulersProvider provideSchedulersProvider() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SchedulerFactory.INSTANCE.createProvider());
  }

  public static final class SchedulersProviderFactoryHolder {
    public static final SchedulersProviderFactory INSTANCE = new SchedulersProviderFactory();

    public static SchedulersProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}

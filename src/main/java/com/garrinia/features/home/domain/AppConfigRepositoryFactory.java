/*
 * Supplies PaginationHelper objects to Dagger, built with no arguments. create returns the shared
 * factory from InstanceHolder, which is created when that holder class is first initialised. get
 * makes a new PaginationHelper on each call.
 */
package com.garrinia.features.home.domain;

import dagger.internal.Factory;

public final class AppConfigRepositoryFactory implements Factory<PaginationHelper> {
  @Override
  public PaginationHelper get() {
    return newInstance();
  }

  public static AppConfigRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static PaginationHelper newInstance() {
    return new PaginationHelper();
  }

  public static final class InstanceHolder {
    public static final AppConfigRepositoryFactory INSTANCE = new AppConfigRepositoryFactory();

    public static AppConfigRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}

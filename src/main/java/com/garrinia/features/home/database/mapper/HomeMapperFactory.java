/*
 * Gives Dagger HomeMapper objects, each wrapping a ModuleTableMapper obtained from the single
 * stored provider at the moment get runs. newInstance takes a ModuleTableMapper directly.
 */
package com.garrinia.features.home.database.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMapperFactory implements Factory<HomeMapper> {
  public final Provider<ModuleTableMapper> entityMapperProvider;

  public HomeMapperFactory(Provider<ModuleTableMapper> entityMapperProvider) {
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public HomeMapper get() {
    return newInstance(entityMapperProvider.get());
  }

  /**
   * Each call makes a new factory around the given provider.
   */
  public static HomeMapperFactory create(Provider<ModuleTableMapper> entityMapperProvider) {
    return new HomeMapperFactory(entityMapperProvider);
  }

  public static HomeMapper newInstance(ModuleTableMapper entityMapper) {
    return new HomeMapper(entityMapper);
  }
}

/*
 * Dagger factory for SalesHomeRepositoryImpl. get asks apiProvider for a SalesHomeApi and hands it
 * to newRepository, which constructs a new repository on every call. create and newRepository let
 * generated code build either the factory or the instance directly.
 */
package com.dornero.flashsales.home.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesHomeRepositoryFactory implements Factory<SalesHomeRepositoryImpl> {
  public final Provider<SalesHomeApi> apiProvider;

  public SalesHomeRepositoryFactory(Provider<SalesHomeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static SalesHomeRepositoryFactory create(
      Provider<SalesHomeApi> apiProvider) {
    return new SalesHomeRepositoryFactory(apiProvider);
  }

  public static SalesHomeRepositoryImpl newRepository(SalesHomeApi api) {
    return new SalesHomeRepositoryImpl(api);
  }

  @Override
  public SalesHomeRepositoryImpl get() {
    return newRepository(apiProvider.get());
  }

}

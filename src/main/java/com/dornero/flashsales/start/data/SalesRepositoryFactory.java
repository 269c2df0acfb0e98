/*
 * Builds SalesRemoteRepository instances for injection. get() takes a SalesApi from its provider
 * and hands it to newInstance, so a new repository is made on every call. In the sales component
 * it sits between SalesApiFactory and the use-case factory.
 */
package com.dornero.flashsales.start.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesRepositoryFactory implements Factory<SalesRemoteRepository> {

  public final Provider<SalesApi> salesApiProvider;

  public SalesRepositoryFactory(Provider<SalesApi> salesApiProvider) {
    this.salesApiProvider = salesApiProvider;
  }

  public static SalesRepositoryFactory create(Provider<SalesApi> salesApiProvider) {
    return new SalesRepositoryFactory(salesApiProvider);
  }

  public static SalesRemoteRepository newInstance(SalesApi salesApi) {
    return new SalesRemoteRepository(salesApi);
  }

  @Override
  public SalesRemoteRepository get() {
    return newInstance(salesApiProvider.get());
  }
}

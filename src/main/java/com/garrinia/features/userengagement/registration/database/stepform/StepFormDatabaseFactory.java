/*
 * Builds StepFormDatabaseStoreImpl for Dagger from a PageEntityFactory provider. create() just
 * keeps the provider; get() resolves it and hands the result to newInstance, which passes it to
 * the store's constructor.
 */
package com.garrinia.features.userengagement.registration.database.stepform;

import com.garrinia.features.userengagement.registration.database.stepform.factory.PageEntityFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepFormDatabaseFactory implements Factory<StepFormDatabaseStoreImpl> {
  public final Provider<PageEntityFactory> factoryProvider;

  public StepFormDatabaseFactory(Provider<PageEntityFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public StepFormDatabaseStoreImpl get() {
    // Makes a new store on every call, backed by whatever PageEntityFactory the provider returns.
    return newInstance(factoryProvider.get());
  }

  public static StepFormDatabaseFactory create(Provider<PageEntityFactory> factoryProvider) {
    return new StepFormDatabaseFactory(factoryProvider);
  }

  public static StepFormDatabaseStoreImpl newInstance(PageEntityFactory pageEntityFactory) {
    return new StepFormDatabaseStoreImpl(pageEntityFactory);
  }
}

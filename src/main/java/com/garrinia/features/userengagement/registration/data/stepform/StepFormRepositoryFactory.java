/*
 * Builds StepFormRepositoryImpl for Dagger from a step form database store and a StepFormMapper.
 * create() only stores the two providers. get() resolves both and passes them through newInstance
 * to the constructor, store first and mapper second.
 */
package com.garrinia.features.userengagement.registration.data.stepform;

import com.garrinia.features.userengagement.registration.data.stepform.datastore.StepFormDatabaseStore;
import com.garrinia.features.userengagement.registration.data.stepform.mapper.StepFormMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepFormRepositoryFactory implements Factory<StepFormRepositoryImpl> {
  public final Provider<StepFormDatabaseStore> databaseStoreProvider;

  public final Provider<StepFormMapper> mapperProvider;

  public StepFormRepositoryFactory(Provider<StepFormDatabaseStore> databaseStoreProvider,
      Provider<StepFormMapper> mapperProvider) {
    this.databaseStoreProvider = databaseStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StepFormRepositoryImpl get() {
    // Resolves both providers again on every call, so each call yields a new repository.
    return newInstance(databaseStoreProvider.get(), mapperProvider.get());
  }

  public static StepFormRepositoryFactory create(
      Provider<StepFormDatabaseStore> databaseStoreProvider, Provider<StepFormMapper> mapperProvider) {
    return new StepFormRepositoryFactory(databaseStoreProvider, mapperProvider);
  }

  /**
   * Direct construction path for callers that already hold the store and the mapper.
   */
  public static StepFormRepositoryImpl newInstance(StepFormDatabaseStore stepFormDatabaseStore,
      StepFormMapper mapper) {
    return new StepFormRepositoryImpl(stepFormDatabaseStore, mapper);
  }
}

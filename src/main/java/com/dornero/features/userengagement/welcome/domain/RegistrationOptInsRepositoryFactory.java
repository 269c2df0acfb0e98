/*
 * Builds a RegistrationOptInsRepository for Dagger. get() takes a data source from the stored
 * provider and passes it to newInstance, which calls the repository constructor. create only wraps
 * a provider in a new factory, and nothing is cached between calls.
 */
package com.dornero.features.userengagement.welcome.domain;

import com.dornero.features.userengagement.welcome.data.RegistrationOptInsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationOptInsRepositoryFactory implements Factory<RegistrationOptInsRepository> {
  public final Provider<RegistrationOptInsDataSource> dataSourceProvider;

  public RegistrationOptInsRepositoryFactory(
      Provider<RegistrationOptInsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static RegistrationOptInsRepositoryFactory create(
      Provider<RegistrationOptInsDataSource> dataSourceProvider) {
    return new RegistrationOptInsRepositoryFactory(dataSourceProvider);
  }

  public static RegistrationOptInsRepository newInstance(RegistrationOptInsDataSource dataSource) {
    return new RegistrationOptInsRepository(dataSource);
  }

  @Override
  public RegistrationOptInsRepository get() {
    // Each call asks the provider again, so whether repositories share a data source depends on
    // that provider.
    return newInstance(dataSourceProvider.get());
  }
}

/*
 * Builds RegistrationRepositoryImpl for Dagger from three providers: a remote store, a param
 * mapper and a response mapper. create() only wraps the providers, so nothing is resolved until
 * get() runs. get() then pulls one value from each provider and passes them to newInstance, which
 * calls the constructor in that fixed order.
 */
package com.garrinia.features.userengagement.registration.data.registration;

import com.garrinia.features.userengagement.registration.data.registration.mapper.RegistrationParamMapper;
import com.garrinia.features.userengagement.registration.data.registration.mapper.RegistrationResponseMapper;
import com.garrinia.features.userengagement.registration.data.registration.remotestore.RegistrationRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepositoryFactory implements Factory<RegistrationRepositoryImpl> {
  public final Provider<RegistrationRemoteStore> remoteStoreProvider;

  public final Provider<RegistrationParamMapper> mapperProvider;

  public final Provider<RegistrationResponseMapper> responseMapperProvider;

  public RegistrationRepositoryFactory(Provider<RegistrationRemoteStore> remoteStoreProvider,
      Provider<RegistrationParamMapper> mapperProvider,
      Provider<RegistrationResponseMapper> responseMapperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.mapperProvider = mapperProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    // Each call asks every provider again and returns a new repository; whether the store and
    // mappers are shared depends on how those providers are bound.
    return newInstance(remoteStoreProvider.get(), mapperProvider.get(), responseMapperProvider.get());
  }

  public static RegistrationRepositoryFactory create(
      Provider<RegistrationRemoteStore> remoteStoreProvider,
      Provider<RegistrationParamMapper> mapperProvider,
      Provider<RegistrationResponseMapper> responseMapperProvider) {
    return new RegistrationRepositoryFactory(remoteStoreProvider, mapperProvider, responseMapperProvider);
  }

  /**
   * Lets callers that already hold the three objects build the repository directly, without the
   * providers.
   */
  public static RegistrationRepositoryImpl newInstance(RegistrationRemoteStore remoteStore,
      RegistrationParamMapper mapper, RegistrationResponseMapper responseMapper) {
    return new RegistrationRepositoryImpl(remoteStore, mapper, responseMapper);
  }
}

/*
 * Builds a LoyaltyConfigInteractor for Dagger: the factory keeps a provider of
 * GetLoyaltyConfigSource, and each get call takes a source from it and hands it to newInstance,
 * which calls the interactor constructor.
 */
package com.dornero.premium.domain;

import com.dornero.premium.domain.repository.GetLoyaltyConfigSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoyaltyConfigUseCaseFactory implements Factory<LoyaltyConfigInteractor> {
  public final Provider<GetLoyaltyConfigSource> configSourceProvider;

  public GetLoyaltyConfigUseCaseFactory(Provider<GetLoyaltyConfigSource> configSourceProvider) {
    this.configSourceProvider = configSourceProvider;
  }

  @Override
  public LoyaltyConfigInteractor get() {
    // The provider is asked again on every call, and newInstance always allocates, so each get
    // returns a new interactor.
    return newInstance(configSourceProvider.get());
  }

  public static GetLoyaltyConfigUseCaseFactory create(
      Provider<GetLoyaltyConfigSource> configSourceProvider) {
    return new GetLoyaltyConfigUseCaseFactory(configSourceProvider);
  }

  public static LoyaltyConfigInteractor newInstance(GetLoyaltyConfigSource configSource) {
    return new LoyaltyConfigInteractor(configSource);
  }
}

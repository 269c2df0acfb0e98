/*
 * Builds a SponsorshipValidationRepositoryImpl from a provider of the validation remote store and
 * a provider of SponsorshipValidationMapper. Each get() asks both providers for a value, in that
 * order, and passes them to newInstance, which calls the constructor, so each call yields a fresh
 * repository. create() only stores the two providers and requests nothing from them, so a provider
 * that cannot yet supply a value fails at get(), not at create().
 */
package com.garrinia.features.userengagement.sponsorship.data;

import com.garrinia.features.userengagement.sponsorship.data.mapper.SponsorshipValidationMapper;
import com.garrinia.features.userengagement.sponsorship.data.remotestore.SponsorshipValidationRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorshipValidationRepository_Factory implements Factory<SponsorshipValidationRepositoryImpl> {
  public final Provider<SponsorshipValidationRemoteStore> remoteStoreProvider;

  public final Provider<SponsorshipValidationMapper> mapperProvider;

  public SponsorshipValidationRepository_Factory(
      Provider<SponsorshipValidationRemoteStore> remoteStoreProvider,
      Provider<SponsorshipValidationMapper> mapperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SponsorshipValidationRepositoryImpl get() {
    return newInstance(remoteStoreProvider.get(), mapperProvider.get());
  }

  public static SponsorshipValidationRepository_Factory create(
      Provider<SponsorshipValidationRemoteStore> remoteStoreProvider,
      Provider<SponsorshipValidationMapper> mapperProvider) {
    return new SponsorshipValidationRepository_Factory(remoteStoreProvider, mapperProvider);
  }

  public static SponsorshipValidationRepositoryImpl newInstance(
      SponsorshipValidationRemoteStore remoteStore, SponsorshipValidationMapper mapper) {
    return new SponsorshipValidationRepositoryImpl(remoteStore, mapper);
  }
}

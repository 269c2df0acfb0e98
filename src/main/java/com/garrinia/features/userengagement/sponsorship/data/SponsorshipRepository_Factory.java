/*
 * Builds a SponsorshipRepositoryImpl from three providers: a remote store, a SponsorshipInfoMapper
 * and a GodchildMapper. get() pulls one value from each provider, in that order, and hands them to
 * newInstance, which calls the constructor, so every get() yields a new repository. Whether its
 * dependencies are shared between repositories depends on the providers. create() only wraps the
 * providers, and newInstance() can be used directly when the dependencies are already at hand.
 */
package com.garrinia.features.userengagement.sponsorship.data;

import com.garrinia.features.userengagement.sponsorship.data.mapper.GodchildMapper;
import com.garrinia.features.userengagement.sponsorship.data.mapper.SponsorshipInfoMapper;
import com.garrinia.features.userengagement.sponsorship.data.remotestore.SponsorshipRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorshipRepository_Factory implements Factory<SponsorshipRepositoryImpl> {
  public final Provider<SponsorshipRemoteStore> remoteStoreProvider;

  /**
   * Supplies the SponsorshipInfoMapper, which the constructor takes as its second argument.
   */
  public final Provider<SponsorshipInfoMapper> mapperProvider;

  public final Provider<GodchildMapper> entityMapperProvider;

  public SponsorshipRepository_Factory(Provider<SponsorshipRemoteStore> remoteStoreProvider,
      Provider<SponsorshipInfoMapper> mapperProvider,
      Provider<GodchildMapper> entityMapperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.mapperProvider = mapperProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public SponsorshipRepositoryImpl get() {
    return newInstance(remoteStoreProvider.get(), mapperProvider.get(), entityMapperProvider.get());
  }

  public static SponsorshipRepository_Factory create(
      Provider<SponsorshipRemoteStore> remoteStoreProvider,
      Provider<SponsorshipInfoMapper> mapperProvider,
      Provider<GodchildMapper> entityMapperProvider) {
    return new SponsorshipRepository_Factory(remoteStoreProvider, mapperProvider, entityMapperProvider);
  }

  public static SponsorshipRepositoryImpl newInstance(SponsorshipRemoteStore remoteStore,
      SponsorshipInfoMapper mapper, GodchildMapper entityMapper) {
    return new SponsorshipRepositoryImpl(remoteStore, mapper, entityMapper);
  }
}

/*
 * Builds BannerRepositoryImpl objects for Dagger from a remote store and a database store. The two
 * providers are kept as they are and read in get, so each get call asks both providers again and
 * passes their results to the repository constructor. newInstance skips the providers for callers
 * that already hold both stores.
 */
package com.garrinia.features.home.data.banner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepositoryImplFactory implements Factory<BannerRepositoryImpl> {
  public final Provider<BannerRemoteStore> remoteStoreProvider;

  public final Provider<BannerDatabaseStore> databaseStoreProvider;

  public BannerRepositoryImplFactory(Provider<BannerRemoteStore> remoteStoreProvider,
                                     Provider<BannerDatabaseStore> databaseStoreProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.databaseStoreProvider = databaseStoreProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
    // The remote store is fetched first, then the database store, and each call builds a new
    // repository.
    return newInstance(remoteStoreProvider.get(), databaseStoreProvider.get());
  }

  public static BannerRepositoryImplFactory create(Provider<BannerRemoteStore> remoteStoreProvider,
                                                   Provider<BannerDatabaseStore> databaseStoreProvider) {
    return new BannerRepositoryImplFactory(remoteStoreProvider, databaseStoreProvider);
  }

  public static BannerRepositoryImpl newInstance(BannerRemoteStore remoteStore,
                                                 BannerDatabaseStore databaseStore) {
    return new BannerRepositoryImpl(remoteStore, databaseStore);
  }
}

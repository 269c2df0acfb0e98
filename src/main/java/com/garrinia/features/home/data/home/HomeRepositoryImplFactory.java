/*
 * Supplies HomeRepositoryImpl instances to Dagger by wiring a HomeRemoteStore and a
 * HomeDatabaseStore into the repository constructor. create stores the two providers without
 * calling them. The stores are requested when get runs, once per call, so repeated get calls each
 * produce a separate repository. newInstance is the direct path when both stores are already at
 * hand.
 */
package com.garrinia.features.home.data.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImplFactory implements Factory<HomeRepositoryImpl> {
  public final Provider<HomeRemoteStore> remoteStoreProvider;

  public final Provider<HomeDatabaseStore> databaseStoreProvider;

  public HomeRepositoryImplFactory(Provider<HomeRemoteStore> remoteStoreProvider,
                                   Provider<HomeDatabaseStore> databaseStoreProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.databaseStoreProvider = databaseStoreProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // The remote store goes first and the database store second, matching the order newInstance
    // expects.
    return newInstance(remoteStoreProvider.get(), databaseStoreProvider.get());
  }

  public static HomeRepositoryImplFactory create(Provider<HomeRemoteStore> remoteStoreProvider,
                                                 Provider<HomeDatabaseStore> databaseStoreProvider) {
    return new HomeRepositoryImplFactory(remoteStoreProvider, databaseStoreProvider);
  }

  public static HomeRepositoryImpl newInstance(HomeRemoteStore remoteStore,
                                               HomeDatabaseStore databaseStore) {
    return new HomeRepositoryImpl(remoteStore, databaseStore);
  }
}

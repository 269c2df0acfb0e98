/*
 * Builds a SortingDataRepository backed by SortPreferences for Dagger. get() takes the preferences
 * store from the held provider on each call and passes it to newInstance, so each call returns a
 * new repository, while newInstance serves callers that already hold a store.
 */
package com.dornero.catalog.sort.data;

import com.dornero.sales.store.SortPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortingDataSourceFactory implements Factory<SortingDataRepository> {
  public final Provider<SortPreferences> sortingStoreProvider;

  public SortingDataSourceFactory(Provider<SortPreferences> sortingStoreProvider) {
    this.sortingStoreProvider = sortingStoreProvider;
  }

  public static SortingDataSourceFactory create(
      Provider<SortPreferences> sortingStoreProvider) {
    return new SortingDataSourceFactory(sortingStoreProvider);
  }

  public static SortingDataRepository newInstance(SortPreferences sortingStore) {
    return new SortingDataRepository(sortingStore);
  }

  @Override
  public SortingDataRepository get() {
    return newInstance(sortingStoreProvider.get());
  }
}

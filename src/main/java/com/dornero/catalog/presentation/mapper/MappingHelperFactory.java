/*
 * Builds a CatalogStateMapper around a BannerInserter for Dagger. get() takes an inserter from the
 * held provider on each call and passes it to newInstance, so mappers share one inserter only when
 * that provider hands out the same instance.
 */
package com.dornero.catalog.presentation.mapper;

import com.dornero.catalog.presentation.helper.BannerInserter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MappingHelperFactory implements Factory<CatalogStateMapper> {
  public final Provider<BannerInserter> sortHelperProvider;

  public MappingHelperFactory(Provider<BannerInserter> sortHelperProvider) {
    this.sortHelperProvider = sortHelperProvider;
  }

  public static MappingHelperFactory create(Provider<BannerInserter> sortHelperProvider) {
    return new MappingHelperFactory(sortHelperProvider);
  }

  public static CatalogStateMapper newInstance(BannerInserter sortHelper) {
    return new CatalogStateMapper(sortHelper);
  }

  @Override
  public CatalogStateMapper get() {
    return newInstance(sortHelperProvider.get());
  }
}

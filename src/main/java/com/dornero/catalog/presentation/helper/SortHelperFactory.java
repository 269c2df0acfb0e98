/*
 * Builds a BannerInserter from three dependencies: an InsertPositionCalculator, a ColumnResolver
 * and a BannerMapper. The constructor and create only store the three providers. get() queries
 * each provider once per call, in that order, and newInstance passes the results to the inserter's
 * constructor, so callers holding all three values can skip the providers.
 */
package com.dornero.catalog.presentation.helper;

import com.dornero.catalog.presentation.mapper.BannerMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortHelperFactory implements Factory<BannerInserter> {
  public final Provider<InsertPositionCalculator> calculatorProvider;

  public final Provider<ColumnResolver> contextHelperProvider;

  public final Provider<BannerMapper> catalogMapperProvider;

  public SortHelperFactory(Provider<InsertPositionCalculator> calculatorProvider,
      Provider<ColumnResolver> contextHelperProvider,
      Provider<BannerMapper> catalogMapperProvider) {
    this.calculatorProvider = calculatorProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.catalogMapperProvider = catalogMapperProvider;
  }

  public static SortHelperFactory create(Provider<InsertPositionCalculator> calculatorProvider,
      Provider<ColumnResolver> contextHelperProvider,
      Provider<BannerMapper> catalogMapperProvider) {
    return new SortHelperFactory(calculatorProvider, contextHelperProvider, catalogMapperProvider);
  }

  public static BannerInserter newInstance(InsertPositionCalculator calculator,
      ColumnResolver contextHelper, BannerMapper catalogMapper) {
    return new BannerInserter(calculator, contextHelper, catalogMapper);
  }

  @Override
  public BannerInserter get() {
    // The three provider types all differ, so passing arguments in the wrong order fails to
    // compile. Each call builds a new inserter from whatever the providers return at that moment.
    return newInstance(calculatorProvider.get(), contextHelperProvider.get(), catalogMapperProvider.get());
  }
}

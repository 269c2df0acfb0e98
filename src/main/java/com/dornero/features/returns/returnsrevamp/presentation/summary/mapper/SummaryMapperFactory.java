/*
 * Dagger factory that builds a SummaryItemMapper around a CurrencyFormatter. get takes the
 * formatter from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.dornero.features.returns.returnsrevamp.presentation.summary.mapper;

import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryMapperFactory implements Factory<SummaryItemMapper> {
  public final Provider<CurrencyFormatter> currencyFormatterProvider;

  public SummaryMapperFactory(Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static SummaryMapperFactory create(Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new SummaryMapperFactory(currencyFormatterProvider);
  }

  public static SummaryItemMapper newInstance(CurrencyFormatter currencyFormatter) {
    return new SummaryItemMapper(currencyFormatter);
  }

  /**
   * Constructs a new mapper on every call, so any sharing has to come from the binding that wraps
   * this factory.
   */
  @Override
  public SummaryItemMapper get() {
    return newInstance(currencyFormatterProvider.get());
  }
}

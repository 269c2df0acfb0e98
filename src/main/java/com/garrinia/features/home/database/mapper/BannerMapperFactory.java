/*
 * Creates BannerMapper objects for Dagger from a RedirectMapper and a DateFormat. Each get asks
 * both providers again and builds a fresh mapper.
 */
package com.garrinia.features.home.database.mapper;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class BannerMapperFactory implements Factory<BannerMapper> {
  public final Provider<RedirectMapper> gsonMapperProvider;

  /**
   * The DateFormat is whatever this provider returns; this factory neither creates nor configures
   * it.
   */
  public final Provider<DateFormat> dateFormatProvider;

  public BannerMapperFactory(Provider<RedirectMapper> gsonMapperProvider,
                             Provider<DateFormat> dateFormatProvider) {
    this.gsonMapperProvider = gsonMapperProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public BannerMapper get() {
    return newInstance(gsonMapperProvider.get(), dateFormatProvider.get());
  }

  public static BannerMapperFactory create(Provider<RedirectMapper> gsonMapperProvider,
                                           Provider<DateFormat> dateFormatProvider) {
    return new BannerMapperFactory(gsonMapperProvider, dateFormatProvider);
  }

  /**
   * Arguments go to the constructor in the same order: redirect mapper, then date format.
   */
  public static BannerMapper newInstance(RedirectMapper gsonMapper, DateFormat dateFormat) {
    return new BannerMapper(gsonMapper, dateFormat);
  }
}

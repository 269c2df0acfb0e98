/*
 * Builds a HomeModelMapper wrapping the HomeModuleMapper its provider returns, with a new mapper
 * on each get(). ResponseParserFactory assembles HomeModuleMapper instances, and
 * HomeRemoteDataSourceFactory takes the HomeModelMapper produced here.
 */
package com.garrinia.features.home.remote.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseMapperFactory implements Factory<HomeModelMapper> {
  public final Provider<HomeModuleMapper> parserProvider;

  public ResponseMapperFactory(Provider<HomeModuleMapper> parserProvider) {
    this.parserProvider = parserProvider;
  }

  public static ResponseMapperFactory create(Provider<HomeModuleMapper> parserProvider) {
    return new ResponseMapperFactory(parserProvider);
  }

  public static HomeModelMapper newInstance(HomeModuleMapper parser) {
    return new HomeModelMapper(parser);
  }

  @Override
  public HomeModelMapper get() {
    return newInstance(parserProvider.get());
  }
}

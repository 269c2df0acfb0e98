/*
 * Dagger factory that builds OrderReturnMapper around a ProductMapper, the step after
 * ReturnsMapperSourceFactory; RevampRepositoryFactory then receives the OrderReturnMapper through
 * its provider.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsMapperWrapperFactory implements Factory<OrderReturnMapper> {
  public final Provider<ProductMapper> mapperProvider;

  public ReturnsMapperWrapperFactory(Provider<ProductMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OrderReturnMapper get() {
    // The ProductMapper provider is resolved on each call.
    return newInstance(mapperProvider.get());
  }

  public static ReturnsMapperWrapperFactory create(Provider<ProductMapper> mapperProvider) {
    return new ReturnsMapperWrapperFactory(mapperProvider);
  }

  public static OrderReturnMapper newInstance(ProductMapper mapper) {
    return new OrderReturnMapper(mapper);
  }
}

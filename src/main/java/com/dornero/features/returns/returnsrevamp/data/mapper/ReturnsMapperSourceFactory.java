/*
 * Dagger factory that builds ProductMapper from a ShippedProductsMapper of the older returns
 * package; the resulting ProductMapper is what ReturnsMapperWrapperFactory wraps into an
 * OrderReturnMapper.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import com.dornero.features.returns.returns.data.mapper.ShippedProductsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsMapperSourceFactory implements Factory<ProductMapper> {
  public final Provider<ShippedProductsMapper> sourceMapperProvider;

  public ReturnsMapperSourceFactory(Provider<ShippedProductsMapper> sourceMapperProvider) {
    this.sourceMapperProvider = sourceMapperProvider;
  }

  @Override
  public ProductMapper get() {
    // Resolves the shipped products provider anew on each call.
    return newInstance(sourceMapperProvider.get());
  }

  public static ReturnsMapperSourceFactory create(
      Provider<ShippedProductsMapper> sourceMapperProvider) {
    return new ReturnsMapperSourceFactory(sourceMapperProvider);
  }

  public static ProductMapper newInstance(ShippedProductsMapper sourceMapper) {
    return new ProductMapper(sourceMapper);
  }
}

/*
 * Dagger factory that makes a new CartMapper on every get(), taking a fresh ShippingFeeMapper from
 * the injected provider each time. create() wraps a provider, and newInstance() builds the mapper
 * directly from a ready ShippingFeeMapper.
 */
package com.dornero.orderpipe.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapperFactory implements Factory<CartMapper> {
  public final Provider<ShippingFeeMapper> shippingFeeMapperProvider;

  public MapperFactory(Provider<ShippingFeeMapper> shippingFeeMapperProvider) {
    this.shippingFeeMapperProvider = shippingFeeMapperProvider;
  }

  public static MapperFactory create(Provider<ShippingFeeMapper> shippingFeeMapperProvider) {
    return new MapperFactory(shippingFeeMapperProvider);
  }

  public static CartMapper newInstance(ShippingFeeMapper shippingFeeMapper) {
    return new CartMapper(shippingFeeMapper);
  }

  @Override
  public CartMapper get() {
    return newInstance(shippingFeeMapperProvider.get());
  }
}

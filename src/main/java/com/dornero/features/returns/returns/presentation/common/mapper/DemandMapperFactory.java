/*
 * Builds ProductMapper objects from a ShippedProductsMapper and a ReturnDetailMapper, the types
 * PriceMapperFactory and AddressMapperFactory produce. Both Providers are read on each get() and
 * passed in that order to newInstance. ProductMapper in turn is what ReturnDemandPresenterFactory
 * and ErrorMapperFactory consume.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemandMapperFactory implements Factory<ProductMapper> {
  public final Provider<ShippedProductsMapper> addressFormatter;

  public final Provider<ReturnDetailMapper> addressMapper;

  public DemandMapperFactory(Provider<ShippedProductsMapper> addressFormatter,
      Provider<ReturnDetailMapper> addressMapper) {
    this.addressFormatter = addressFormatter;
    this.addressMapper = addressMapper;
  }

  @Override
  public ProductMapper get() {
    return newInstance(addressFormatter.get(), addressMapper.get());
  }

  public static DemandMapperFactory create(Provider<ShippedProductsMapper> addressFormatter,
      Provider<ReturnDetailMapper> addressMapper) {
    return new DemandMapperFactory(addressFormatter, addressMapper);
  }

  public static ProductMapper newInstance(ShippedProductsMapper addressFormatter,
      ReturnDetailMapper addressMapper) {
    // The ShippedProductsMapper goes first and the ReturnDetailMapper second, matching the
    // ProductMapper constructor.
    return new ProductMapper(addressFormatter, addressMapper);
  }
}

/*
 * Constructs a ShippedProductsMapper per get(), the type DemandMapperFactory receives as
 * addressFormatter. With nothing to store, the factory is a single shared object: create() returns
 * InstanceHolder.INSTANCE, created once by the JVM.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class PriceMapperFactory implements Factory<ShippedProductsMapper> {
  @Override
  public ShippedProductsMapper get() {
    return newInstance();
  }

  public static PriceMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ShippedProductsMapper newInstance() {
    return new ShippedProductsMapper();
  }

  public static final class InstanceHolder {
    public static final PriceMapperFactory INSTANCE = new PriceMapperFactory();

    public static PriceMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Dagger factory for ProductDetailsMapper that needs no inputs, so create always hands out one
 * shared factory instance.
 */
package com.dornero.flashsales.productdetails.presentation;

import dagger.internal.Factory;

public final class ProductDetailsStateFactory implements Factory<ProductDetailsMapper> {
  @Override
  public ProductDetailsMapper get() {
    // Returns a new mapper on every call; only the factory itself is shared.
    return newInstance();
  }

  public static ProductDetailsStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductDetailsMapper newInstance() {
    return new ProductDetailsMapper();
  }

  /**
   * The JVM creates INSTANCE the first time this holder class is used.
   */
  public static final class InstanceHolder {
    public static final ProductDetailsStateFactory INSTANCE = new ProductDetailsStateFactory();
  }
}

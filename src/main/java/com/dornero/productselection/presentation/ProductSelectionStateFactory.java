/*
 * Supplies ProductOptionMapper objects. create() always returns the one shared factory kept in
 * InstanceHolder, while get() and newInstance() build a new mapper on each call through its
 * no-argument constructor.
 */
package com.dornero.productselection.presentation;

import dagger.internal.Factory;

public final class ProductSelectionStateFactory implements Factory<ProductOptionMapper> {
  @Override
  public ProductOptionMapper get() {
    return newInstance();
  }

  public static ProductSelectionStateFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ProductOptionMapper newInstance() {
    return new ProductOptionMapper();
  }

  public static final class InstanceHolder {
    public static final ProductSelectionStateFactory INSTANCE = new ProductSelectionStateFactory();

    public static ProductSelectionStateFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Factory for CartMapper: create hands out one shared factory kept in a nested holder class, while
 * get and newInstance build a new CartMapper on each call.
 */
package com.dornero.cart.data;

import dagger.internal.Factory;

public final class CartDataFactory implements Factory<CartMapper> {
  @Override
  public CartMapper get() {
    return newInstance();
  }

  public static CartDataFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CartMapper newInstance() {
    return new CartMapper();
  }

  public static final class InstanceHolder {
    public static final CartDataFactory INSTANCE = new CartDataFactory();

    public static CartDataFactory getInstance() {
      return INSTANCE;
    }
  }
}

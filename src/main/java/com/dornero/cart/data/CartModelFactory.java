/*
 * Factory for CartPageStateMapper: create returns the single shared factory from the nested
 * holder, and every get or newInstance call constructs a fresh mapper with no arguments.
 */
package com.dornero.cart.data;

import dagger.internal.Factory;

public final class CartModelFactory implements Factory<CartPageStateMapper> {
  @Override
  public CartPageStateMapper get() {
    return newInstance();
  }

  public static CartModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CartPageStateMapper newInstance() {
    return new CartPageStateMapper();
  }

  public static final class InstanceHolder {
    public static final CartModelFactory INSTANCE = new CartModelFactory();

    public static CartModelFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Produces a new CartToolbarViews on each get() and needs no dependencies. create() returns one
 * shared factory held in InstanceHolder, which is built the first time that class is loaded.
 */
package com.garrinia.viewmodel.managers;

import dagger.internal.Factory;

public final class CartManagerFactory implements Factory<CartToolbarViews> {
  @Override
  public CartToolbarViews get() {
    return newInstance();
  }

  public static CartManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartToolbarViews newInstance() {
    return new CartToolbarViews();
  }

  public static final class InstanceHolder {
    public static final CartManagerFactory INSTANCE = new CartManagerFactory();
  }
}

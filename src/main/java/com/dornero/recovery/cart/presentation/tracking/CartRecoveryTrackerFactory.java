/*
 * Supplies CartRecoveryMapper objects, which take no dependencies, so get() simply calls
 * newInstance and returns a new mapper each time.
 */
package com.dornero.recovery.cart.presentation.tracking;

import dagger.internal.Factory;

public final class CartRecoveryTrackerFactory implements Factory<CartRecoveryMapper> {
  @Override
  public CartRecoveryMapper get() {
    return newInstance();
  }

  public static CartRecoveryTrackerFactory getInstance() {
    return CartRecoveryTrackerFactory.InstanceHolder.instance();
  }

  public static CartRecoveryMapper newInstance() {
    return new CartRecoveryMapper();
  }

  public static final class InstanceHolder {
    /**
     * The nested holder class is initialised on first use, so this shared factory is created only
     * when getInstance is first called.
     */
    public static final CartRecoveryTrackerFactory INSTANCE = new CartRecoveryTrackerFactory();

    public static CartRecoveryTrackerFactory instance() {
      return INSTANCE;
    }
  }
}

/*
 * Dagger Factory that asks CartModule for an MktDialogsManager on every get call and throws
 * NullPointerException if the module returns null.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

public final class MktDialogsManagerFactory implements Factory<MktDialogsManager> {
  public final CartModule module;

  public MktDialogsManagerFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public MktDialogsManager get() {
    return provideDialogsManager(module);
  }

  public static MktDialogsManagerFactory create(CartModule module) {
    return new MktDialogsManagerFactory(module);
  }

  public static MktDialogsManager provideDialogsManager(CartModule module) {
    // createDialogsManager takes no arguments, so no providers are involved.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDialogsManager());
  }
}

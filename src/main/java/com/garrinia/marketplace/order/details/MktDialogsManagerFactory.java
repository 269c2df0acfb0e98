/*
 * Dagger factory that obtains an MktDialogsManager from an OrderDetailsFactory module. get asks
 * the stored module on every call, with no caching here.
 */
package com.garrinia.marketplace.order.details;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

public final class MktDialogsManagerFactory implements Factory<MktDialogsManager> {
  public final OrderDetailsFactory module;

  public MktDialogsManagerFactory(OrderDetailsFactory module) {
    this.module = module;
  }

  @Override
  public MktDialogsManager get() {
    return provideDialogsManager(module);
  }

  public static MktDialogsManagerFactory create(OrderDetailsFactory module) {
    return new MktDialogsManagerFactory(module);
  }

  /**
   * Static form for callers that already hold the module; it delegates straight to
   * createDialogsManager.
   */
  public static MktDialogsManager provideDialogsManager(OrderDetailsFactory instance) {
    return instance.createDialogsManager();
  }
}

package com.garrinia.marketplace.purchase.deliverymode;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

/**
 * Supplies MktDialogsManager to injection by calling DeliveryModeFactory.createDialogsManager on
 * every get; reuse depends entirely on that factory.
 */
public final class MktDialogsManagerFactory implements Factory<MktDialogsManager> {
  public final DeliveryModeFactory factory;

  public MktDialogsManagerFactory(DeliveryModeFactory factory) {
    this.factory = factory;
  }

  @Override
  public MktDialogsManager get() {
    return provideDialogsManager(factory);
  }

  public static MktDialogsManagerFactory create(DeliveryModeFactory factory) {
    return new MktDialogsManagerFactory(factory);
  }

  public static MktDialogsManager provideDialogsManager(DeliveryModeFactory instance) {
    return instance.createDialogsManager();
  }
}

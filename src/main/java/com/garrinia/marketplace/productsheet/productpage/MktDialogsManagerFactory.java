/*
 * Dagger factory for MktDialogsManager: each get() asks the stored MktProductSheetModule's
 * provideDialogsManager for one. create and the constructor only store the module, and whatever
 * the module returns, null included, goes straight to the caller with no check.
 */
package com.garrinia.marketplace.productsheet.productpage;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link MktDialogsManager}
 */
public final class MktDialogsManagerFactory implements Factory<MktDialogsManager> {
  public final MktProductSheetModule module;

  public MktDialogsManagerFactory(MktProductSheetModule module) {
    this.module = module;
  }

  @Override
  public MktDialogsManager get() {
    return proxyProvideDialogsManager(module);
  }

  public static MktDialogsManagerFactory create(MktProductSheetModule module) {
    return new MktDialogsManagerFactory(module);
  }

  public static MktDialogsManager proxyProvideDialogsManager(MktProductSheetModule instance) {
    return instance.provideDialogsManager();
  }
}

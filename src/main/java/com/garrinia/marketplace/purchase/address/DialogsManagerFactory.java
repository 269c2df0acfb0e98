package com.garrinia.marketplace.purchase.address;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

/**
 * Supplies the dialogs manager for the address screen by delegating to AddressModule.
 */
public final class DialogsManagerFactory implements Factory<MktDialogsManager> {
  public final AddressModule module;

  public DialogsManagerFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public MktDialogsManager get() {
    return provideDialogsManager(module);
  }

  public static DialogsManagerFactory create(AddressModule module) {
    return new DialogsManagerFactory(module);
  }

  /**
   * Returns whatever the module creates, unchecked, unlike the validator and interactor factories
   * which pass their result through Preconditions.checkNotNullFromProvides.
   */
  public static MktDialogsManager provideDialogsManager(AddressModule instance) {
    return instance.createDialogsManager();
  }
}

/*
 * Provides the dialogs manager for the address chooser from its module. get() delegates to the
 * static provideDialogsManager, which returns the module's result with no null check, so the
 * presenter may receive null.
 */
package com.garrinia.marketplace.purchase.addresschooser;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

public final class AddressChooserDialogsManagerFactory implements Factory<MktDialogsManager> {
  @Override
  public MktDialogsManager get() {
    return provideDialogsManager(module);
  }

  public final AddressChooserModule module;

  public AddressChooserDialogsManagerFactory(AddressChooserModule module) {
    this.module = module;
  }

  public static AddressChooserDialogsManagerFactory create(AddressChooserModule module) {
    return new AddressChooserDialogsManagerFactory(module);
  }

  public static MktDialogsManager provideDialogsManager(AddressChooserModule instance) {
    return instance.createDialogsManager();
  }
}

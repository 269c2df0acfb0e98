/*
 * Obtains the dialogs manager from ExpressPurchaseModule, throwing instead of returning null if
 * the module provides none.
 */
package com.garrinia.marketplace.expresspurchase;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MktDialogsManagerFactory {
  public static MktDialogsManager newInstance(ExpressPurchaseModule module) {
    return Preconditions.checkNotNullFromProvides(module.createDialogsManager());
  }
}

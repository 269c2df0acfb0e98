/*
 * Supplies the dialogs manager to Dagger by asking the terms-of-sales module for it, with get and
 * the static provide method sharing one path.
 */
package com.garrinia.marketplace.purchase.cgv;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

public final class DialogsManagerFactory implements Factory<MktDialogsManager> {
  public final MktTermsOfSalesProvider module;

  public DialogsManagerFactory(MktTermsOfSalesProvider module) {
    this.module = module;
  }

  @Override
  public MktDialogsManager get() {
    return provideDialogsManager(module);
  }

  public static DialogsManagerFactory create(MktTermsOfSalesProvider module) {
    return new DialogsManagerFactory(module);
  }

  /**
   * Returns whatever the module holds, null included, because no precondition check wraps this
   * call.
   */
  public static MktDialogsManager provideDialogsManager(MktTermsOfSalesProvider instance) {
    return instance.getDialogsManager();
  }
}

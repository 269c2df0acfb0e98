/*
 * Builds a MktHomePresenter from an interactor and a dialogs manager by calling its constructor.
 */
package com.garrinia.marketplace.home;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;


public final class MktHomePresenterFactory {
  public static MktHomePresenter newInstance(MktHomeContract.Interactor interactor,
      MktDialogsManager dialogsManager) {
    return new MktHomePresenter(interactor, dialogsManager);
  }
}

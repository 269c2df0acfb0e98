package com.garrinia.marketplace.home;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

/**
 * Dagger factory; newInstance builds a fresh presenter on every call.
 */
public final class MktHomePresenterFactory implements Factory<MktHomePresenter> {
  public static MktHomePresenter newInstance(MktHomeContract.Interactor interactor,
      MktDialogsManager dialogsManager) {
    return new MktHomePresenter(interactor, dialogsManager);
  }
}

/*
 * Writes injected dependencies straight into the activity's public fields; each method sets one
 * field and makes no checks.
 */
package com.garrinia.marketplace.purchase.cgv;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

public final class MktTermsOfSalesMembersInjector {
  public static void injectPresenter(
      MktTermsOfSalesActivity instance, MktTermsOfSalesPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogsManager(
      MktTermsOfSalesActivity instance, MktDialogsManager dialogsManager) {
    instance.dialogsManager = dialogsManager;
  }
}

/*
 * Builds an AddressChooserPresenter directly from resolved dependencies, without providers, so
 * each call returns a new instance.
 */
package com.garrinia.marketplace.purchase.addresschooser;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.utils.ResourceStrings;


public final class AddressChooserPresenterFactory {
  public static AddressChooserPresenter create(
      AddressChooserContract.Interactor interactor,
      ResourceStrings resources,
      MktDialogsManager dialogsManager) {
    return new AddressChooserPresenter(interactor, resources, dialogsManager);
  }
}

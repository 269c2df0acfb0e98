package com.garrinia.marketplace.purchase.addresschooser;

import dagger.MembersInjector;

public final class AddressChooserActivityMembersInjector implements MembersInjector<AddressChooserActivity> {
  /**
   * The cast throws if the object passed is not an AddressChooserPresenter.
   */
  public static void injectMembers(AddressChooserActivity instance, Object presenter) {
    instance.presenter = (AddressChooserPresenter) presenter;
  }
}

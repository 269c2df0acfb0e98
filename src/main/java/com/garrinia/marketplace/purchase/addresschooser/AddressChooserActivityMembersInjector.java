/*
 * Casts the untyped presenter to AddressChooserPresenter and stores it on the activity.
 */
package com.garrinia.marketplace.purchase.addresschooser;

public final class AddressChooserActivityMembersInjector {
  public static void injectMembers(AddressChooserActivity instance, Object presenter) {
    instance.presenter = (AddressChooserPresenter) presenter;
  }
}

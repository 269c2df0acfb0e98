/*
 * Stores the untyped presenter on the activity after casting it to MktAddressPresenter; any other
 * type throws ClassCastException.
 */
package com.garrinia.marketplace.purchase.address;

public final class MktAddressActivityMembersInjector {
  public static void injectMembers(MktAddressActivity instance, Object presenter) {
    instance.presenter = (MktAddressPresenter) presenter;
  }
}

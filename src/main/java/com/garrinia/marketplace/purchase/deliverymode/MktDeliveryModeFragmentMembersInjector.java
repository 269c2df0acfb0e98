/*
 * Assigns the presenter field of MktDeliveryModeFragment directly through injectPresenter;
 * injectMembers on an instance does nothing.
 */
package com.garrinia.marketplace.purchase.deliverymode;

import dagger.MembersInjector;

public final class MktDeliveryModeFragmentMembersInjector
    implements MembersInjector<MktDeliveryModeFragment> {
  @Override
  public void injectMembers(MktDeliveryModeFragment instance) {
  }

  public static void injectPresenter(
      MktDeliveryModeFragment instance, DeliveryModeOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Static helpers that write a router, device utils and presenter straight into a
 * MktChooseDeliveryAddressFragment's fields, so those fields must be visible to this package.
 */
package com.garrinia.marketplace.purchase.deliveryaddress;

import com.garrinia.marketplace.utils.MktDeviceUtils;
import com.garrinia.router.intentbuilder.HomeIntentFactory;

public final class ChooseDeliveryAddressFragmentInjector  {
  public static void injectRouter(MktChooseDeliveryAddressFragment instance,
      HomeIntentFactory intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectDeviceUtils(MktChooseDeliveryAddressFragment instance,
      MktDeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  public static void injectPresenter(MktChooseDeliveryAddressFragment instance,
      Object presenter) {
    // The presenter arrives untyped and is cast here, so anything other than a
    // ChooseDeliveryAddressPresenter throws ClassCastException.
    instance.presenter = (ChooseDeliveryAddressPresenter) presenter;
  }
}

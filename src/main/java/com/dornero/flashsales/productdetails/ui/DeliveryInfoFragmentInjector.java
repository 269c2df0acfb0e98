package com.dornero.flashsales.productdetails.ui;

import com.dornero.flashsales.core.CartObserver;

import dagger.MembersInjector;

/**
 * Gives the fragment the cart observer it reads cart state from.
 */
public final class DeliveryInfoFragmentInjector
    implements MembersInjector<DeliveryInfoFragment> {

  public static void injectCartObserver(DeliveryInfoFragment instance,
      CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }
}

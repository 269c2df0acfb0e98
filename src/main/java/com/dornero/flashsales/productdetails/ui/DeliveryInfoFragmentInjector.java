/*
 * Writes the given CartObserver straight into a DeliveryInfoFragment's cartObserver field,
 * replacing any earlier value.
 */
package com.dornero.flashsales.productdetails.ui;

import com.dornero.flashsales.core.CartObserver;


public final class DeliveryInfoFragmentInjector {

  public static void injectCartObserver(DeliveryInfoFragment instance,
      CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }
}

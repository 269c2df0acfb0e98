/*
 * Writes the given CartObserver straight into a ReinsuranceFragment's cartObserver field,
 * replacing any earlier value.
 */
package com.dornero.flashsales.productdetails.ui;

import com.dornero.flashsales.core.CartObserver;


public final class ReinsuranceFragmentInjector {

  public static void injectCartObserver(ReinsuranceFragment instance,
      CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }
}

/*
 * Writes the given CartObserver straight into an EcoPartFragment's cartObserver field, replacing
 * any prior value.
 */
package com.dornero.flashsales.productdetails.ui;

import com.dornero.flashsales.core.CartObserver;


public final class EcoPartFragmentInjector {

  public static void injectCartObserver(EcoPartFragment instance,
      CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }
}

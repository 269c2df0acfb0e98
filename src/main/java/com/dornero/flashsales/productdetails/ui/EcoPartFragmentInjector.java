package com.dornero.flashsales.productdetails.ui;

import com.dornero.flashsales.core.CartObserver;

import dagger.MembersInjector;

/**
 * Sets the cart observer that the fragment observes.
 */
public final class EcoPartFragmentInjector
    implements MembersInjector<EcoPartFragment> {

  public static void injectCartObserver(EcoPartFragment instance,
      CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }
}

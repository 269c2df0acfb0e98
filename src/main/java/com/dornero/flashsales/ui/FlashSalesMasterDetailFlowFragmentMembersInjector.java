package com.dornero.flashsales.ui;

import com.dornero.flashsales.core.CartObserver;

import dagger.MembersInjector;

public final class FlashSalesMasterDetailFlowFragmentMembersInjector implements MembersInjector<FlashSalesMasterDetailFlowFragment> {
  /**
   * Assigns the cart observer directly into the fragment field.
   */
  public static void injectCartObserver(FlashSalesMasterDetailFlowFragment instance,
      CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }
}

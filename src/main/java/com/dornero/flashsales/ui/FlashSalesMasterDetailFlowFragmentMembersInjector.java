/*
 * Assigns the given CartObserver directly to the fragment's cartObserver field, with no null
 * check.
 */
package com.dornero.flashsales.ui;

import com.dornero.flashsales.core.CartObserver;


public final class FlashSalesMasterDetailFlowFragmentMembersInjector {
  public static void injectCartObserver(FlashSalesMasterDetailFlowFragment instance,
      CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }
}

/*
 * Builds an ExpressPurchasePresenter directly from the given collaborators, passing them in
 * constructor order with no null checks, unlike the module-backed factories.
 */
package com.garrinia.marketplace.expresspurchase;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.DiscountCalculator;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;

public final class ExpressPurchasePresenterFactory {
  public static ExpressPurchasePresenter newInstance(ExpressPurchase.Interactor interactor, ResourceStrings utils, PriceFormatter priceFormatter, DiscountCalculator discountHelper, CartSessionManager dataSource, MktDialogsManager dialogsManager) {
    // The presenter stores discountHelper as its discount calculator for showDiscount.
    return new ExpressPurchasePresenter(interactor, utils, priceFormatter, discountHelper, dataSource, dialogsManager);
  }
}

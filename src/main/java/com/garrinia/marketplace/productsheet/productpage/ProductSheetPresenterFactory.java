/*
 * Builds a ProductSheetPresenter straight from seven collaborators and passes them to the
 * constructor in the order it receives them. It holds no state, so each call makes a new
 * presenter, and it checks none of the arguments for null before construction.
 */
package com.garrinia.marketplace.productsheet.productpage;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.DiscountCalculator;
import com.garrinia.marketplace.utils.MktDeviceUtils;
import com.garrinia.marketplace.utils.OtherProductsProvider;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link ProductSheetPresenter}
 */
public final class ProductSheetPresenterFactory {

  public static ProductSheetPresenter newProductSheetPresenter(ProductSheet.Interactor interactor, ResourceStrings resourceStrings,
      PriceFormatter priceFormatter, DiscountCalculator discountCalculator, OtherProductsProvider catalogItemsHelper,
      MktDeviceUtils deviceUtils, MktDialogsManager dialogsManager) {
    return new ProductSheetPresenter(interactor, resourceStrings, priceFormatter, discountCalculator, catalogItemsHelper, deviceUtils, dialogsManager);
  }
}

/*
 * Obtains the express purchase interactor from ExpressPurchaseModule.createInteractor, passing the
 * catalog service, add-to-cart wrapper, tracking manager, site id and language id through
 * unchanged.
 */
package com.garrinia.marketplace.expresspurchase;

import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressPurchaseInteractorFactory {
  public static ExpressPurchase.Interactor newInstance(ExpressPurchaseModule module, CatalogServiceRetrofit service, AddToCartWrapperInteractor addToCartWrapperInteractor, MixPanelManager mixPanelManager, int siteId, int languageId) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // interactor.
    return Preconditions.checkNotNullFromProvides(module.createInteractor(service, addToCartWrapperInteractor, mixPanelManager, siteId, languageId));
  }
}

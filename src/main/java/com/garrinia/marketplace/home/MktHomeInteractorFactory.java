package com.garrinia.marketplace.home;

import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Preconditions;

/**
 * Dagger factory that hands interactor creation to the module instance. The result passes through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class MktHomeInteractorFactory {
  public static MktHomeContract.Interactor provideMktHomeInteractor(MktHomePresenterFactory2 instance,
      CatalogServiceRetrofit catalogServiceRetrofit, MixPanelManager mixPanelManager,
      int tvDomain, int tvPreprod) {
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(catalogServiceRetrofit, mixPanelManager, tvDomain, tvPreprod));
  }
}

/*
 * Dagger Factory that supplies the cart interactor by passing a Retrofit cart service and the
 * Mixpanel manager to CartModule.createInteractor. get resolves both providers on each call. The
 * result goes through checkNotNullFromProvides, so a null interactor becomes a
 * NullPointerException instead of reaching the presenter.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.marketplace.ws.service.CartServiceRetrofit;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MktCartInteractorFactory implements Factory<MktCartContract.MktCartInteractor> {
  public final CartModule module;

  public final Provider<CartServiceRetrofit> retrofitProvider;

  public final Provider<MixPanelManager> trackerProvider;

  public MktCartInteractorFactory(CartModule module,
      Provider<CartServiceRetrofit> retrofitProvider,
      Provider<MixPanelManager> trackerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MktCartContract.MktCartInteractor get() {
    return provideInteractor(module, retrofitProvider.get(), trackerProvider.get());
  }

  public static MktCartInteractorFactory create(CartModule module,
      Provider<CartServiceRetrofit> retrofitProvider,
      Provider<MixPanelManager> trackerProvider) {
    return new MktCartInteractorFactory(module, retrofitProvider, trackerProvider);
  }

  public static MktCartContract.MktCartInteractor provideInteractor(CartModule module,
      CartServiceRetrofit retrofit, MixPanelManager tracker) {
    // The module chooses the concrete interactor class; this factory sees only the
    // MktCartInteractor contract.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(retrofit, tracker));
  }
}

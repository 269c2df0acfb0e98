/*
 * Supplies the delivery-mode interactor to injection through the dagger Factory interface. On each
 * get it resolves the cart service, tracker and cart id providers and passes them to
 * DeliveryModeFactory.createInteractor.
 */
package com.garrinia.marketplace.purchase.deliverymode;

import com.garrinia.marketplace.ws.service.CartServiceRetrofit;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryModeInteractorFactory
    implements Factory<DeliveryModeContract.DeliveryModeInteractor> {
  public final DeliveryModeFactory factory;

  public final Provider<CartServiceRetrofit> cartServiceProvider;

  public final Provider<MixPanelManager> mixPanelManagerProvider;

  /**
   * The boxed id is unboxed when passed to provideInteractor, so a provider that yields null
   * throws a NullPointerException there.
   */
  public final Provider<Integer> cartIdProvider;

  public DeliveryModeInteractorFactory(
      DeliveryModeFactory factory,
      Provider<CartServiceRetrofit> cartServiceProvider,
      Provider<MixPanelManager> mixPanelManagerProvider,
      Provider<Integer> cartIdProvider) {
    this.factory = factory;
    this.cartServiceProvider = cartServiceProvider;
    this.mixPanelManagerProvider = mixPanelManagerProvider;
    this.cartIdProvider = cartIdProvider;
  }

  @Override
  public DeliveryModeContract.DeliveryModeInteractor get() {
    // Each call resolves all three providers again and asks the factory for an interactor.
    return provideInteractor(
        factory, cartServiceProvider.get(), mixPanelManagerProvider.get(), cartIdProvider.get());
  }

  public static DeliveryModeInteractorFactory create(
      DeliveryModeFactory factory,
      Provider<CartServiceRetrofit> cartServiceProvider,
      Provider<MixPanelManager> mixPanelManagerProvider,
      Provider<Integer> cartIdProvider) {
    return new DeliveryModeInteractorFactory(
        factory, cartServiceProvider, mixPanelManagerProvider, cartIdProvider);
  }

  public static DeliveryModeContract.DeliveryModeInteractor provideInteractor(
      DeliveryModeFactory instance,
      CartServiceRetrofit cartService,
      MixPanelManager mixpanelTracker,
      int cartId) {
    // If createInteractor returns null, checkNotNullFromProvides throws instead of handing null on
    // to injection.
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(cartService, mixpanelTracker, cartId));
  }
}

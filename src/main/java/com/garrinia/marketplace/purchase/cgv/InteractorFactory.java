/*
 * Builds the terms-of-sales interactor for Dagger: each get pulls a cart service from its provider
 * and hands it to the module's createInteractor. The same module instance serves every call, while
 * the cart service is fetched again on each get, so whether it is shared depends on that provider.
 */
package com.garrinia.marketplace.purchase.cgv;

import com.garrinia.marketplace.ws.service.CartServiceRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<MktTermsOfSalesContract.MktTermsOfSalesInteractor> {
  public final MktTermsOfSalesProvider module;

  public final Provider<CartServiceRetrofit> cartServiceProvider;

  public InteractorFactory(MktTermsOfSalesProvider module,
      Provider<CartServiceRetrofit> cartServiceProvider) {
    this.module = module;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public MktTermsOfSalesContract.MktTermsOfSalesInteractor get() {
    return provideInteractor(module, cartServiceProvider.get());
  }

  public static InteractorFactory create(MktTermsOfSalesProvider module,
      Provider<CartServiceRetrofit> cartServiceProvider) {
    return new InteractorFactory(module, cartServiceProvider);
  }

  public static MktTermsOfSalesContract.MktTermsOfSalesInteractor provideInteractor(
      MktTermsOfSalesProvider instance, CartServiceRetrofit cartService) {
    // checkNotNullFromProvides throws if the module returns null, so a missing interactor fails
    // here rather than later in the presenter.
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(cartService));
  }
}

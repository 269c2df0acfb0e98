/*
 * Supplies the address-chooser interactor. get() reads a cart service and an integer cart id from
 * the providers and passes them to the module's createInteractor, and
 * Preconditions.checkNotNullFromProvides rejects a null result. create only stores the providers,
 * while provideInteractor is the static path for resolved values.
 */
package com.garrinia.marketplace.purchase.addresschooser;

import com.garrinia.marketplace.ws.service.CartServiceRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressChooserInteractorFactory
    implements Factory<AddressChooserContract.Interactor> {
  public final AddressChooserModule module;

  public final Provider<CartServiceRetrofit> cartServiceProvider;

  public final Provider<Integer> integerProvider;

  public AddressChooserInteractorFactory(
      AddressChooserModule module,
      Provider<CartServiceRetrofit> cartServiceProvider,
      Provider<Integer> integerProvider) {
    this.module = module;
    this.cartServiceProvider = cartServiceProvider;
    this.integerProvider = integerProvider;
  }

  public static AddressChooserInteractorFactory create(
      AddressChooserModule module,
      Provider<CartServiceRetrofit> cartServiceProvider,
      Provider<Integer> integerProvider) {
    return new AddressChooserInteractorFactory(module, cartServiceProvider, integerProvider);
  }

  public static AddressChooserContract.Interactor provideInteractor(
      AddressChooserModule instance, CartServiceRetrofit cartService, int cartId) {
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(cartService, cartId));
  }

  @Override
  public AddressChooserContract.Interactor get() {
    // The Integer is unboxed to the int cartId here, so a null from the provider would throw
    // NullPointerException.
    return provideInteractor(module, cartServiceProvider.get(), integerProvider.get());
  }
}

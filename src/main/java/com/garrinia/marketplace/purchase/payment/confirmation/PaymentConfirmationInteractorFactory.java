/*
 * Builds the confirmation screen's interactor on demand, following Dagger's Factory pattern. get()
 * takes a CartServiceRetrofit from the provider and hands it to
 * PaymentConfirmationModule.createInteractor.
 */
package com.garrinia.marketplace.purchase.payment.confirmation;

import com.garrinia.marketplace.ws.service.CartServiceRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentConfirmationInteractorFactory implements Factory<PaymentConfirmationContract.Interactor> {
    /**
     * Resolved lazily on each get() call, not when the factory is constructed.
     */
    public final Provider<CartServiceRetrofit> cartServiceProvider;

    public PaymentConfirmationInteractorFactory(Provider<CartServiceRetrofit> cartServiceProvider) {
        this.cartServiceProvider = cartServiceProvider;
    }

    public static PaymentConfirmationInteractorFactory create(Provider<CartServiceRetrofit> cartServiceProvider) {
        return new PaymentConfirmationInteractorFactory(cartServiceProvider);
    }

    /**
     * Proxies {@link PaymentConfirmationModule#createInteractor(CartServiceRetrofit)}.
     */
    public static PaymentConfirmationContract.Interactor proxyCreateInteractor(CartServiceRetrofit cartService) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
        // null, so callers never receive a null interactor.
        return Preconditions.checkNotNullFromProvides(PaymentConfirmationModule.INSTANCE.createInteractor(cartService));
    }

    @Override
    public PaymentConfirmationContract.Interactor get() {
        // Each call builds a new interactor; any scoping has to be applied by whatever wraps this
        // factory.
        return proxyCreateInteractor(cartServiceProvider.get());
    }
}

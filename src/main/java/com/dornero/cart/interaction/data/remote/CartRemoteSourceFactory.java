/*
 * Builds a CartInteractionRemoteImpl from a CartService, a CartErrorMapper, a CartDataMapper and a
 * LocaleManager. create() stores the four providers. get() resolves them in field order and passes
 * the results to newInstance(), which calls the constructor, so each get() yields a new remote
 * source.
 */
package com.dornero.cart.interaction.data.remote;

import com.dornero.cart.interaction.data.CartDataMapper;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart remote source implementation with dependencies injected.
 */
public final class CartRemoteSourceFactory implements Factory<CartInteractionRemoteImpl> {

    public final Provider<CartService> serviceProvider;

    /**
     * Supplies the CartErrorMapper, passed as the second constructor argument.
     */
    public final Provider<CartErrorMapper> helperProvider;

    /**
     * Supplies the CartDataMapper, passed as the third constructor argument.
     */
    public final Provider<CartDataMapper> dataProvider;

    public final Provider<LocaleManager> localeProvider;

    public CartRemoteSourceFactory(
            Provider<CartService> serviceProvider,
            Provider<CartErrorMapper> helperProvider,
            Provider<CartDataMapper> dataProvider,
            Provider<LocaleManager> localeProvider
    ) {
        this.serviceProvider = serviceProvider;
        this.helperProvider = helperProvider;
        this.dataProvider = dataProvider;
        this.localeProvider = localeProvider;
    }

    public static CartRemoteSourceFactory create(
            Provider<CartService> serviceProvider,
            Provider<CartErrorMapper> helperProvider,
            Provider<CartDataMapper> dataProvider,
            Provider<LocaleManager> localeProvider
    ) {
        return new CartRemoteSourceFactory(
                serviceProvider,
                helperProvider,
                dataProvider,
                localeProvider
        );
    }

    public static CartInteractionRemoteImpl newInstance(
            CartService service,
            CartErrorMapper helper,
            CartDataMapper data,
            LocaleManager locale
    ) {
        // Argument order must line up with the constructor: service, error mapper, data mapper,
        // locale.
        return new CartInteractionRemoteImpl(service, helper, data, locale);
    }

    @Override
    public CartInteractionRemoteImpl get() {
        // The provider calls follow the constructor's parameter order, and each one is made again
        // on every get().
        return newInstance(
                serviceProvider.get(),
                helperProvider.get(),
                dataProvider.get(),
                localeProvider.get()
        );
    }
}

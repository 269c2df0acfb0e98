/*
 * Assembles a CartInteractionRepositoryImpl from five dependencies: a remote source, a cache, a
 * CartDataMapper, a CartStateToEntityMapper and a LocaleManager. create() stores the providers
 * without resolving them. Each get() resolves every provider once and hands the results to
 * newInstance(), which calls the repository constructor, so every call yields a new repository.
 */
package com.dornero.cart.interaction.data;

import com.dornero.cart.interaction.data.cache.CartInteractionCache;
import com.dornero.cart.interaction.data.remote.CartInteractionRemote;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart interaction repository implementation with dependencies injected.
 */
public final class CartInteractionRepositoryImplFactory implements Factory<CartInteractionRepositoryImpl> {

    /**
     * The provider is kept unresolved here, and nothing is fetched from it until get() runs.
     */
    public final Provider<CartInteractionRemote> remoteProvider;

    public final Provider<CartInteractionCache> cacheProvider;

    /**
     * Supplies the CartDataMapper, passed as the third constructor argument.
     */
    public final Provider<CartDataMapper> helperProvider;

    /**
     * Supplies the CartStateToEntityMapper, passed as the fourth constructor argument.
     */
    public final Provider<CartStateToEntityMapper> dataProvider;

    public final Provider<LocaleManager> localeProvider;

    public CartInteractionRepositoryImplFactory(
            Provider<CartInteractionRemote> remoteProvider,
            Provider<CartInteractionCache> cacheProvider,
            Provider<CartDataMapper> helperProvider,
            Provider<CartStateToEntityMapper> dataProvider,
            Provider<LocaleManager> localeProvider
    ) {
        this.remoteProvider = remoteProvider;
        this.cacheProvider = cacheProvider;
        this.helperProvider = helperProvider;
        this.dataProvider = dataProvider;
        this.localeProvider = localeProvider;
    }

    public static CartInteractionRepositoryImplFactory create(
            Provider<CartInteractionRemote> remoteProvider,
            Provider<CartInteractionCache> cacheProvider,
            Provider<CartDataMapper> helperProvider,
            Provider<CartStateToEntityMapper> dataProvider,
            Provider<LocaleManager> localeProvider
    ) {
        return new CartInteractionRepositoryImplFactory(
                remoteProvider,
                cacheProvider,
                helperProvider,
                dataProvider,
                localeProvider
        );
    }

    public static CartInteractionRepositoryImpl newInstance(
            CartInteractionRemote remote,
            CartInteractionCache cache,
            CartDataMapper helper,
            CartStateToEntityMapper data,
            LocaleManager locale
    ) {
        // Arguments reach the constructor in this positional order: remote, cache, CartDataMapper,
        // CartStateToEntityMapper, locale.
        return new CartInteractionRepositoryImpl(remote, cache, helper, data, locale);
    }

    @Override
    public CartInteractionRepositoryImpl get() {
        // Providers are resolved in field order, remote first and locale last. A new repository is
        // built on every call, and whether its dependencies are shared between repositories
        // depends on the providers passed in.
        return newInstance(
                remoteProvider.get(),
                cacheProvider.get(),
                helperProvider.get(),
                dataProvider.get(),
                localeProvider.get()
        );
    }
}

/*
 * Builds a CartInteractionCacheImpl backed by a CartInteractionDao. The DAO provider is held from
 * construction and resolved anew on every get(), which wraps the DAO in a fresh cache object.
 */
package com.dornero.cart.interaction.data.cache;

import com.dornero.cart.database.dao.CartInteractionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart interaction cache implementation with dependencies injected.
 */
public final class CartInteractionCacheFactory implements Factory<CartInteractionCacheImpl> {

    public final Provider<CartInteractionDao> daoProvider;

    public CartInteractionCacheFactory(Provider<CartInteractionDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public static CartInteractionCacheFactory create(Provider<CartInteractionDao> daoProvider) {
        return new CartInteractionCacheFactory(daoProvider);
    }

    /**
     * Lets a caller that already has a DAO build the cache without going through a provider.
     */
    public static CartInteractionCacheImpl newInstance(CartInteractionDao dao) {
        return new CartInteractionCacheImpl(dao);
    }

    @Override
    public CartInteractionCacheImpl get() {
        return newInstance(daoProvider.get());
    }
}

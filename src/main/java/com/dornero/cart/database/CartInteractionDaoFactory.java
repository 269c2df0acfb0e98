/*
 * Supplies CartInteractionDao to Dagger: get() pulls a CartDataBase from the provider and hands it
 * to CartDatabaseModule.provideCartDao, and checkNotNullFromProvides throws if the module returns
 * null.
 */
package com.dornero.cart.database;

import com.dornero.cart.database.dao.CartInteractionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartInteractionDaoFactory implements Factory<CartInteractionDao> {
    public final Provider<CartDataBase> cartDataBaseProvider;

    public CartInteractionDaoFactory(Provider<CartDataBase> provider) {
        this.cartDataBaseProvider = provider;
    }

    public static CartInteractionDaoFactory create(Provider<CartDataBase> provider) {
        return new CartInteractionDaoFactory(provider);
    }

    public static CartInteractionDao provideCartInteractionDao(CartDataBase cartDataBase) {
        return Preconditions.checkNotNullFromProvides(CartDatabaseModule.INSTANCE.provideCartDao(cartDataBase));
    }

    @Override // javax.inject.Provider
    public CartInteractionDao get() {
        // This factory keeps no instance, so each get() calls the module again.
        return provideCartInteractionDao(this.cartDataBaseProvider.get());
    }
}

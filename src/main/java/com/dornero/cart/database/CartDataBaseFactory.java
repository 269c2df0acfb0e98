package com.dornero.cart.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new database on each get(). Scoping, if any, is left to the
 * component.
 */
public final class CartDataBaseFactory implements Factory<CartDataBase> {
    public final Provider<Context> contextProvider;

    public CartDataBaseFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static CartDataBaseFactory create(Provider<Context> provider) {
        return new CartDataBaseFactory(provider);
    }

    public static CartDataBase provideCartDataBase(Context context) {
        // checkNotNullFromProvides rejects a null result from the module, so a null database fails here and not at
        // first use.
        return Preconditions.checkNotNullFromProvides(CartDatabaseModule.INSTANCE.createDatabase(context));
    }

    @Override // javax.inject.Provider
    public CartDataBase get() {
        return provideCartDataBase(this.contextProvider.get());
    }
}

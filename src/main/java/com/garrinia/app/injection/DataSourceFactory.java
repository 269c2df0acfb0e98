/*
 * Dagger factory that yields a CartDataSource by calling provideCartRepository on the CartModule
 * instance it holds, with a Context and a CartDataStore. Both providers are read on every get(),
 * and the module is asked again each time, so any sharing depends on how the providers passed to
 * create were scoped. A null from the module becomes a NullPointerException.
 */
package com.garrinia.app.injection;

import android.content.Context;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<CartDataSource> {
    public final CartModule module;

    public final Provider<Context> contextProvider;

    public final Provider<CartDataStore> dependencyProvider;

    public DataSourceFactory(
            CartModule module,
            Provider<Context> contextProvider,
            Provider<CartDataStore> dependencyProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public CartDataSource get() {
        return provideDataSource(this.module, this.contextProvider.get(), this.dependencyProvider.get());
    }

    public static DataSourceFactory create(
            CartModule module,
            Provider<Context> contextProvider,
            Provider<CartDataStore> dependencyProvider
    ) {
        return new DataSourceFactory(module, contextProvider, dependencyProvider);
    }

    /**
     * Static form for callers that already hold the module, context and store and so have no
     * providers to read.
     */
    public static CartDataSource provideDataSource(
            CartModule instance, Context context, CartDataStore dependency
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideCartRepository(context, dependency));
    }
}

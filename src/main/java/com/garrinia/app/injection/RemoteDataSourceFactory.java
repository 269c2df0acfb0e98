/*
 * Dagger factory that yields a CartSessionManager by calling provideCartSyncService on the
 * CartModule instance it holds, with a Context and a CartDataStore. Both providers are read on
 * every get(), and the module is asked again each time, so reuse depends on how the callers scope
 * them. A null result becomes a NullPointerException.
 */
package com.garrinia.app.injection;

import android.content.Context;

import com.garrinia.datasource.CartDataStore;
import com.garrinia.datasource.CartSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<CartSessionManager> {
    public final CartModule module;

    public final Provider<Context> contextProvider;

    public final Provider<CartDataStore> repositoryProvider;

    public RemoteDataSourceFactory(
            CartModule module,
            Provider<Context> contextProvider,
            Provider<CartDataStore> repositoryProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CartSessionManager get() {
        return provideRemoteDataSource(this.module, this.contextProvider.get(), this.repositoryProvider.get());
    }

    public static RemoteDataSourceFactory create(
            CartModule module,
            Provider<Context> contextProvider,
            Provider<CartDataStore> repositoryProvider
    ) {
        return new RemoteDataSourceFactory(module, contextProvider, repositoryProvider);
    }

    /**
     * Static form for callers that already hold the module, context and store; it calls the
     * instance method rather than a shared module object.
     */
    public static CartSessionManager provideRemoteDataSource(
            CartModule instance, Context context, CartDataStore repository
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideCartSyncService(context, repository));
    }
}

/*
 * Dagger factory that yields a CartDataStore by calling provideCartDataStore on its CartModule,
 * with a CartDao and a CartDetailDao. Both providers are read on every get(), and the module is
 * asked again each time. DataSourceFactory and RemoteDataSourceFactory each take a CartDataStore
 * provider, so a shared store has to come from how the caller scopes this factory.
 */
package com.garrinia.app.injection;

import com.garrinia.datasource.CartDao;
import com.garrinia.datasource.CartDataStore;
import com.garrinia.datasource.CartDetailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<CartDataStore> {
    public final CartModule module;

    public final Provider<CartDao> localDataSourceProvider;

    public final Provider<CartDetailDao> remoteDataSourceProvider;

    public RepositoryFactory(
            CartModule module,
            Provider<CartDao> localDataSourceProvider,
            Provider<CartDetailDao> remoteDataSourceProvider
    ) {
        this.module = module;
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public CartDataStore get() {
        return provideRepository(this.module, this.localDataSourceProvider.get(), this.remoteDataSourceProvider.get());
    }

    public static RepositoryFactory create(
            CartModule module,
            Provider<CartDao> localDataSourceProvider,
            Provider<CartDetailDao> remoteDataSourceProvider
    ) {
        return new RepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Static form for callers that already hold the module and both DAOs; it throws
     * NullPointerException if the module returns null.
     */
    public static CartDataStore provideRepository(
            CartModule instance, CartDao localDataSource, CartDetailDao remoteDataSource
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideCartDataStore(localDataSource, remoteDataSource));
    }
}

/*
 * Dagger factory for RemoteCartStore that gives the store a lazy handle to the service, so the
 * service is not built when the store is constructed.
 */
package com.garrinia.features.cart.remote;

import dagger.Lazy;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastCartRepositoryFactory implements Factory<RemoteCartStore> {
    public final Provider<GetLastCartService> serviceProvider;

    public LastCartRepositoryFactory(Provider<GetLastCartService> provider) {
        this.serviceProvider = provider;
    }

    public static LastCartRepositoryFactory create(Provider<GetLastCartService> provider) {
        return new LastCartRepositoryFactory(provider);
    }

    public static RemoteCartStore newInstance(Lazy<GetLastCartService> lazy) {
        return new RemoteCartStore(lazy);
    }

    @Override
    public RemoteCartStore get() {
        // DoubleCheck.lazy builds the service on the first get of this handle and returns that
        // same instance on later gets.
        return newInstance(dagger.internal.DoubleCheck.lazy(this.serviceProvider));
    }
}

package com.dornero.features.returns.returns.data.di;

import com.dornero.features.returns.returns.data.OrderReturnApiDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the API interface built from whatever Retrofit instance is injected, so the base URL
 * and converters come from that instance.
 */
public final class OrderReturnApiDataSourceFactory2 implements Factory<OrderReturnApiDataSource> {

    public final Provider<Retrofit> retrofitProvider;

    public OrderReturnApiDataSourceFactory2(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static OrderReturnApiDataSourceFactory2 create(Provider<Retrofit> retrofitProvider) {
        return new OrderReturnApiDataSourceFactory2(retrofitProvider);
    }

    /**
     * The result goes through dagger's Preconditions.checkNotNullFromProvides, so a null from the builder fails at injection time
     * instead of on the first API call.
     */
    public static OrderReturnApiDataSource provideApiDataSource(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(OrderReturnApiDataSourceFactory.createOrderReturnApiDataSource(retrofit));
    }

    @Override
    public OrderReturnApiDataSource get() {
        return provideApiDataSource(retrofitProvider.get());
    }
}

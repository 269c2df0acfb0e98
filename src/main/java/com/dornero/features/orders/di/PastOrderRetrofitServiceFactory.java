/*
 * Produces PastOrderRetrofitService instances by handing a Retrofit client from the provider to
 * OrdersNetworkModule.providePastOrderService. The orders component creates one such factory in
 * initialize, sharing the module from its builder and a provider that reads MemberComponent's
 * Retrofit client.
 */
package com.dornero.features.orders.di;

import com.dornero.features.orders.detail.pastorders.PastOrderRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PastOrderRetrofitServiceFactory implements Factory<PastOrderRetrofitService> {
    private final OrdersNetworkModule ordersModule;

    private final Provider<Retrofit> retrofitProvider;

    public PastOrderRetrofitServiceFactory(OrdersNetworkModule ordersModule,
        Provider<Retrofit> retrofitProvider) {
        this.ordersModule = ordersModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PastOrderRetrofitService get() {
        // Each call fetches the Retrofit client again and asks the module for a new service; this
        // factory keeps no result.
        return newInstance(ordersModule, retrofitProvider.get());
    }

    public static PastOrderRetrofitServiceFactory create(OrdersNetworkModule ordersModule,
        Provider<Retrofit> retrofitProvider) {
        return new PastOrderRetrofitServiceFactory(ordersModule, retrofitProvider);
    }

    /**
     * The module's result is passed through checkNotNullFromProvides before it is returned.
     */
    public static PastOrderRetrofitService newInstance(OrdersNetworkModule ordersModule,
        Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ordersModule.providePastOrderService(retrofit));
    }
}

/*
 * Dagger factory for OrderServiceRetrofit. get reads a Retrofit from its provider on each call and
 * passes it to MarketplaceModule.INSTANCE.provideOrderServiceRetrofit. The static method does the
 * same for direct callers.
 */
package com.garrinia.marketplace.injection;

import com.garrinia.marketplace.ws.service.OrderServiceRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderServiceRetrofitFactory implements Factory<OrderServiceRetrofit> {
  public final Provider<Retrofit> retrofitProvider;

  public OrderServiceRetrofitFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderServiceRetrofit get() {
    return provideOrderService(retrofitProvider.get());
  }

  public static OrderServiceRetrofitFactory create(Provider<Retrofit> retrofitProvider) {
    return new OrderServiceRetrofitFactory(retrofitProvider);
  }

  public static OrderServiceRetrofit provideOrderService(Retrofit retrofit) {
    // Fails with an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.provideOrderServiceRetrofit(retrofit));
  }
}

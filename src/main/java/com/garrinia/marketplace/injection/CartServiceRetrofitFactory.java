/*
 * Dagger factory for CartServiceRetrofit. get reads a Retrofit from the provider on each call and
 * passes it to MarketplaceModule.INSTANCE.provideCartServiceRetrofit. The static
 * provideCartService does the same without a factory instance.
 */
package com.garrinia.marketplace.injection;

import com.garrinia.marketplace.ws.service.CartServiceRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartServiceRetrofitFactory implements Factory<CartServiceRetrofit> {
  public final Provider<Retrofit> retrofitProvider;

  public CartServiceRetrofitFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartServiceRetrofit get() {
    return provideCartService(retrofitProvider.get());
  }

  public static CartServiceRetrofitFactory create(Provider<Retrofit> retrofitProvider) {
    return new CartServiceRetrofitFactory(retrofitProvider);
  }

  public static CartServiceRetrofit provideCartService(Retrofit retrofit) {
    // checkNotNullFromProvides throws instead of letting a null module result reach the graph.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.provideCartServiceRetrofit(retrofit));
  }
}

/*
 * Supplies the product options API by having the module create it from the Retrofit instance. get
 * fetches Retrofit and calls the module again on every call, with no caching here, and a null
 * result from the module throws a NullPointerException.
 */
package com.dornero.productselection.di;

import com.dornero.productselection.data.ProductOptionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductOptionsApiFactory implements Factory<ProductOptionsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ProductOptionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductOptionsApi get() {
    return provideProductOptionsApi(retrofitProvider.get());
  }

  public static ProductOptionsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProductOptionsApiFactory(retrofitProvider);
  }

  public static ProductOptionsApi provideProductOptionsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ProductOptionsModule.Companion.createProductOptionsApi(retrofit));
  }
}

/*
 * Dagger factory that obtains RevampOrderReturnApiDataSource by passing the Retrofit instance from
 * its provider to RevampApiModule.
 */
package com.dornero.features.returns.returnsrevamp.data.di;

import com.dornero.features.returns.returnsrevamp.data.RevampOrderReturnApiDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RevampOrderReturnApiDataSourceFactory implements Factory<RevampOrderReturnApiDataSource> {
  public final Provider<Retrofit> retrofitProvider;

  public RevampOrderReturnApiDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RevampOrderReturnApiDataSource get() {
    // The Retrofit provider is resolved on every call, and the resulting interface uses whatever
    // base URL and client that Retrofit carries.
    return provideRevampOrderReturnApiDataSource(retrofitProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get().
   */
  public static RevampOrderReturnApiDataSourceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RevampOrderReturnApiDataSourceFactory(retrofitProvider);
  }

  public static RevampOrderReturnApiDataSource provideRevampOrderReturnApiDataSource(
      Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null result, and the relative endpoint path resolves against this Retrofit's
    // base URL.
    return Preconditions.checkNotNullFromProvides(RevampApiModule.createRevampDataSource(retrofit));
  }
}

package com.dornero.features.returns.returnsrevamp.data.di;

import com.dornero.features.returns.returnsrevamp.data.RevampOrderReturnApiDataSource;

import dagger.internal.Factory;
import dagger.internal.e;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Dagger factory that builds the declaration endpoint from a shared Retrofit instance.
 */
public final class RevampOrderReturnApiDataSourceFactory implements Factory<RevampOrderReturnApiDataSource> {
  public final Provider<p> retrofitProvider;

  public RevampOrderReturnApiDataSourceFactory(Provider<p> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RevampOrderReturnApiDataSource get() {
    return provideRevampOrderReturnApiDataSource(retrofitProvider.get());
  }

  public static RevampOrderReturnApiDataSourceFactory create(Provider<p> retrofitProvider) {
    return new RevampOrderReturnApiDataSourceFactory(retrofitProvider);
  }

  public static RevampOrderReturnApiDataSource provideRevampOrderReturnApiDataSource(
      p retrofit) {
    // e.e rejects a null result, and the relative endpoint path resolves against this Retrofit's
    // base URL.
    return e.e(RevampApiModule.createRevampDataSource(retrofit));
  }
}

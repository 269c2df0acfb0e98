/*
 * Derives a data Retrofit from an existing Retrofit and a base URL string through
 * AuthNetworkProviders, and fails through Preconditions if the result is null.
 */
package com.garrinia.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class RetrofitBaseUrlFactory implements Factory<Retrofit> {
  public static Retrofit provideDataRetrofit(Retrofit dataRetrofit, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(AuthNetworkProviders.INSTANCE.provideDataRetrofit(dataRetrofit, baseUrl));
  }
}

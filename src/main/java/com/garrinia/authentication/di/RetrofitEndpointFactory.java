/*
 * Derives a Retrofit from an existing one and an endpoint string through AuthNetworkProviders; a
 * null result fails Preconditions.checkNotNullFromProvides.
 */
package com.garrinia.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class RetrofitEndpointFactory implements Factory<Retrofit> {
  public static Retrofit provideRetrofit(Retrofit retrofit, String endpoint) {
    return Preconditions.checkNotNullFromProvides(AuthNetworkProviders.INSTANCE.provideRetrofit(retrofit, endpoint));
  }
}

/*
 * Produces a Retrofit instance from a base Retrofit and an OkHttpClient through
 * AuthNetworkProviders. Each get() call fetches both dependencies from their providers and passes
 * them to provideRetrofit. create simply wraps the two providers in a new factory.
 */
package com.garrinia.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthRetrofitFactory implements Factory<Retrofit> {
  public final Provider<Retrofit> retrofitProvider;
  public final Provider<OkHttpClient> clientProvider;

  public AuthRetrofitFactory(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> clientProvider) {
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The Retrofit provider is resolved before the client provider, and both are resolved again on
    // every call.
    return provideRetrofit(retrofitProvider.get(), clientProvider.get());
  }

  public static Retrofit provideRetrofit(Retrofit retrofit,
      OkHttpClient client) {
    // A null result is rejected by Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AuthNetworkProviders.INSTANCE.provideAuthenticatedRetrofit(retrofit, client));
  }

  public static AuthRetrofitFactory create(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AuthRetrofitFactory(retrofitProvider, clientProvider);
  }
}

/*
 * Supplies the Retrofit instance for the sponsorship services by combining a base URL and an HTTP
 * client, both taken from providers, through the service module. Nothing is cached here: each get
 * resolves both providers and calls the module again.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  public final Provider<String> baseUrlProvider;

  public final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(baseUrlProvider.get(), clientProvider.get());
  }

  public static RetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(baseUrlProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(String baseUrl, OkHttpClient client) {
    // A null Retrofit from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SponsorshipServiceModule.INSTANCE.provideRetrofit(baseUrl, client));
  }
}

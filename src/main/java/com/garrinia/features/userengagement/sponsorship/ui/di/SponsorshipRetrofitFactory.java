/*
 * Supplies a Retrofit instance for injection: each get() reads a base URL and an OkHttpClient from
 * their providers and passes them to SponsorshipValidationModule.provideRetrofit. A null result
 * from the module is rejected by checkNotNullFromProvides instead of being injected.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SponsorshipRetrofitFactory implements Factory<Retrofit> {
  public final Provider<String> baseUrl;

  public final Provider<OkHttpClient> okHttpClient;

  public SponsorshipRetrofitFactory(Provider<String> baseUrl,
      Provider<OkHttpClient> okHttpClient) {
    this.baseUrl = baseUrl;
    this.okHttpClient = okHttpClient;
  }

  /**
   * Both providers are read again on every call, so whether callers share one Retrofit depends on
   * how those providers are scoped.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(baseUrl.get(), okHttpClient.get());
  }

  public static SponsorshipRetrofitFactory create(Provider<String> baseUrl,
      Provider<OkHttpClient> okHttpClient) {
    return new SponsorshipRetrofitFactory(baseUrl, okHttpClient);
  }

  public static Retrofit provideRetrofit(String baseUrl, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(
        SponsorshipValidationModule.INSTANCE.provideRetrofit(baseUrl, okHttpClient));
  }
}

package com.dornero.orderpipe.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds a Retrofit from a base URL and an OkHttp client, both read fresh on each get().
 */
public final class ApiServiceFactory implements Factory<Retrofit> {
  public final Provider<String> baseUrlProvider;

  public final Provider<OkHttpClient> clientProvider;

  public ApiServiceFactory(
      final Provider<String> baseUrlProvider, final Provider<OkHttpClient> clientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  public static ApiServiceFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiServiceFactory(baseUrlProvider, clientProvider);
  }

  /**
   * Uses RetrofitFactory.createRetrofit; ApiServiceModule uses createRxRetrofit with the same
   * inputs, so the two are not interchangeable.
   */
  public static Retrofit provideApiService(String baseUrl, OkHttpClient client) {
    // Preconditions.checkNotNullFromProvides wraps the built value before it is handed out.
    return Preconditions.checkNotNullFromProvides(RetrofitFactory.createRetrofit(baseUrl, client));
  }

  @Override
  public Retrofit get() {
    return provideApiService(baseUrlProvider.get(), clientProvider.get());
  }
}

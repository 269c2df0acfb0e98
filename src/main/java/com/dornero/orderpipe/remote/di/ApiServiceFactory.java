package com.dornero.orderpipe.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.r;

import retrofit2.p;

/**
 * Builds a retrofit p from a base URL and an okhttp r client, both read fresh on each get().
 */
public final class ApiServiceFactory implements Factory<p> {
  public final Provider<String> baseUrlProvider;

  public final Provider<r> clientProvider;

  public ApiServiceFactory(
      final Provider<String> baseUrlProvider, final Provider<r> clientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  public static ApiServiceFactory create(
      Provider<String> baseUrlProvider, Provider<r> clientProvider) {
    return new ApiServiceFactory(baseUrlProvider, clientProvider);
  }

  /**
   * Uses NetworkModule.createRetrofit; ApiServiceModule uses createRxRetrofit with the same
   * inputs, so the two are not interchangeable.
   */
  public static p provideApiService(String baseUrl, r client) {
    // Preconditions.e wraps the built value before it is handed out.
    return Preconditions.e(NetworkModule.createRetrofit(baseUrl, client));
  }

  @Override
  public p get() {
    return provideApiService(baseUrlProvider.get(), clientProvider.get());
  }
}

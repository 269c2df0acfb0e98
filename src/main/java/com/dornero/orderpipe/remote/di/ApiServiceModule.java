/*
 * Provides a Retrofit built by RetrofitFactory.createRxRetrofit from a base URL and an OkHttp
 * client, throwing NullPointerException if the factory returns null.
 */
package com.dornero.orderpipe.remote.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule {
  public static Retrofit provideApiService(String baseUrl, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(RetrofitFactory.createRxRetrofit(baseUrl, client));
  }
}

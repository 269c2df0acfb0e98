package com.dornero.orderpipe.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.r;

import retrofit2.p;

public final class ApiServiceModule implements Factory<p> {
  /**
   * Differs from ApiServiceFactory only in calling createRxRetrofit rather than createRetrofit.
   */
  public static p provideApiService(String baseUrl, r client) {
    return Preconditions.e(NetworkModule.createRxRetrofit(baseUrl, client));
  }
}

/*
 * Exposes only a static method, which builds a Retrofit for the given endpoint and client through
 * NetworkModule.createRetrofit() and rejects a null result.
 */
package com.garrinia.vpcore.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitFactory implements Factory<Retrofit> {
  public static Retrofit provideRetrofit(String endpoint, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.createRetrofit(endpoint, client));
  }
}

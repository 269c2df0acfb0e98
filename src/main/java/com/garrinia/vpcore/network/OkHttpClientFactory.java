/*
 * Builds the OkHttpClient from a TimeoutsProvider and two interceptor sets, one for application
 * interceptors and one for network interceptors. Each get() reads all three providers, passes them
 * to NetworkModule.createOkHttpClient(), and null-checks the client. Both sets have the type
 * Set<Interceptor>, so the compiler cannot catch them being swapped. Only the argument order in
 * the constructor, create() and newInstance() keeps them apart.
 */
package com.garrinia.vpcore.network;

import com.garrinia.config.server.timeouts.TimeoutsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<TimeoutsProvider> timeoutsProvider;

  public final Provider<Set<Interceptor>> applicationInterceptorsProvider;

  public final Provider<Set<Interceptor>> networkInterceptorsProvider;

  public OkHttpClientFactory(Provider<TimeoutsProvider> timeoutsProvider,
      Provider<Set<Interceptor>> applicationInterceptorsProvider,
      Provider<Set<Interceptor>> networkInterceptorsProvider) {
    this.timeoutsProvider = timeoutsProvider;
    this.applicationInterceptorsProvider = applicationInterceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return newInstance(timeoutsProvider.get(), applicationInterceptorsProvider.get(), networkInterceptorsProvider.get());
  }

  public static OkHttpClientFactory create(Provider<TimeoutsProvider> timeoutsProvider,
      Provider<Set<Interceptor>> applicationInterceptorsProvider,
      Provider<Set<Interceptor>> networkInterceptorsProvider) {
    return new OkHttpClientFactory(timeoutsProvider, applicationInterceptorsProvider, networkInterceptorsProvider);
  }

  public static OkHttpClient newInstance(TimeoutsProvider timeouts,
      Set<Interceptor> applicationInterceptors, Set<Interceptor> networkInterceptors) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.createOkHttpClient(timeouts, applicationInterceptors, networkInterceptors));
  }
}

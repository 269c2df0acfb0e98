/*
 * Builds a new DeviceHeaderInterceptor from an integer limit and a header pair on every get(),
 * drawing both values from providers.
 */
package com.garrinia.vpcore.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Pair;

public final class RequestConfigFactory implements Factory<DeviceHeaderInterceptor> {
  public final Provider<Integer> retryLimitProvider;

  public final Provider<Pair<String, String>> defaultHeaderProvider;

  public RequestConfigFactory(Provider<Integer> retryLimitProvider,
      Provider<Pair<String, String>> defaultHeaderProvider) {
    this.retryLimitProvider = retryLimitProvider;
    this.defaultHeaderProvider = defaultHeaderProvider;
  }

  @Override
  public DeviceHeaderInterceptor get() {
    // The Integer from the provider is unboxed to int for newInstance(), so a null value throws
    // NullPointerException here, before any interceptor exists.
    return newInstance(retryLimitProvider.get(), defaultHeaderProvider.get());
  }

  public static RequestConfigFactory create(Provider<Integer> retryLimitProvider,
      Provider<Pair<String, String>> defaultHeaderProvider) {
    return new RequestConfigFactory(retryLimitProvider, defaultHeaderProvider);
  }

  public static DeviceHeaderInterceptor newInstance(int retryLimit,
      Pair<String, String> defaultHeader) {
    return new DeviceHeaderInterceptor(retryLimit, defaultHeader);
  }
}

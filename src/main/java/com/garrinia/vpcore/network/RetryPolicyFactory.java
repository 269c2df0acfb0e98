/*
 * Creates a new SiteIdInterceptor on each get(), passing it the integer from the count provider.
 */
package com.garrinia.vpcore.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryPolicyFactory implements Factory<SiteIdInterceptor> {
  public final Provider<Integer> retryCountProvider;

  public RetryPolicyFactory(Provider<Integer> retryCountProvider) {
    this.retryCountProvider = retryCountProvider;
  }

  @Override
  public SiteIdInterceptor get() {
    // Unboxing the provider's Integer to int means a null count fails with NullPointerException
    // before the interceptor is built.
    return newInstance(retryCountProvider.get());
  }

  public static RetryPolicyFactory create(Provider<Integer> retryCountProvider) {
    return new RetryPolicyFactory(retryCountProvider);
  }

  public static SiteIdInterceptor newInstance(int retryCount) {
    return new SiteIdInterceptor(retryCount);
  }
}

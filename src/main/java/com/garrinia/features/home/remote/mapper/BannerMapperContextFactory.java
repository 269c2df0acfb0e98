/*
 * Builds a RedirectMapper around a RemoteLogger taken from its provider, creating a new mapper on
 * each get(). Several banner mapper factories here take a RedirectMapper provider; whether they
 * share one instance depends on how that provider is scoped.
 */
package com.garrinia.features.home.remote.mapper;

import com.garrinia.logger.RemoteLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerMapperContextFactory implements Factory<RedirectMapper> {
  public final Provider<RemoteLogger> loggerProvider;

  public BannerMapperContextFactory(Provider<RemoteLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static BannerMapperContextFactory create(Provider<RemoteLogger> loggerProvider) {
    return new BannerMapperContextFactory(loggerProvider);
  }

  public static RedirectMapper newInstance(RemoteLogger logger) {
    return new RedirectMapper(logger);
  }

  @Override
  public RedirectMapper get() {
    return newInstance(loggerProvider.get());
  }
}

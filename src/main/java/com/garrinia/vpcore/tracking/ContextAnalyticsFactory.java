/*
 * Dagger factory for TrackingManager that keeps a Context provider. Each get() asks that provider
 * for a Context and builds a new TrackingManager from it, so no manager is cached here. create()
 * and newContextAnalytics() expose the same two steps statically.
 */
package com.garrinia.vpcore.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextAnalyticsFactory implements Factory<TrackingManager> {
  public final Provider<Context> contextProvider;

  public ContextAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingManager get() {
    return newContextAnalytics(contextProvider.get());
  }

  public static ContextAnalyticsFactory create(Provider<Context> contextProvider) {
    return new ContextAnalyticsFactory(contextProvider);
  }

  public static TrackingManager newContextAnalytics(Context context) {
    return new TrackingManager(context);
  }
}

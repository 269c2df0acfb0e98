package com.dornero.features.orders.detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the order detail tracker from a Context. Each get takes a fresh value from the provider
 * and creates a new tracker.
 */
public final class OrderDetailTrackingFactory implements Factory<ReturnProductTracker> {
  private final Provider<Context> contextProvider;

  public OrderDetailTrackingFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReturnProductTracker get() {
    return new ReturnProductTracker(contextProvider.get());
  }

  public static OrderDetailTrackingFactory create(Provider<Context> contextProvider) {
    return new OrderDetailTrackingFactory(contextProvider);
  }
}

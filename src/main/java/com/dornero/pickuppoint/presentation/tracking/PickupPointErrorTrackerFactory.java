package com.dornero.pickuppoint.presentation.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PickupPointErrorEventTrackerImpl: a new tracker on every get(), with the
 * Context current at that call.
 */
public final class PickupPointErrorTrackerFactory implements Factory<PickupPointErrorEventTrackerImpl> {
  public final Provider<Context> contextProvider;

  public PickupPointErrorTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PickupPointErrorEventTrackerImpl get() {
    return new PickupPointErrorEventTrackerImpl(contextProvider.get());
  }

  public static PickupPointErrorTrackerFactory create(Provider<Context> contextProvider) {
    return new PickupPointErrorTrackerFactory(contextProvider);
  }
}

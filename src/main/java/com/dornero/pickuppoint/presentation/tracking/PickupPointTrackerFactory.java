/*
 * Dagger factory that constructs a new PickupPointEventTrackerImpl from the current Context on
 * every get(), with no caching. PickUpPointComponentImpl does not wrap it in DoubleCheck, so each
 * request from the component yields a fresh tracker.
 */
package com.dornero.pickuppoint.presentation.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupPointTrackerFactory implements Factory<PickupPointEventTrackerImpl> {
  public final Provider<Context> contextProvider;

  public PickupPointTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PickupPointEventTrackerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PickupPointTrackerFactory create(Provider<Context> contextProvider) {
    return new PickupPointTrackerFactory(contextProvider);
  }

  public static PickupPointEventTrackerImpl newInstance(Context context) {
    return new PickupPointEventTrackerImpl(context);
  }
}

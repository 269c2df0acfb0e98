/*
 * Holds only the context provider, which is not asked for a context until get() runs. The static
 * create and the public constructor give the same factory.
 */
package com.garrinia.features.userengagement.sponsorship.presentation.tracker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a SponsorshipTrackerImpl over the context the provider gives, a new one on every get().
 */
public final class SponsorshipTrackerImpl_Factory implements Factory<SponsorshipTrackerImpl> {
  public final Provider<Context> contextProvider;

  public SponsorshipTrackerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SponsorshipTrackerImpl get() {
    // The provider is read here at each call, never at construction.
    return new SponsorshipTrackerImpl(contextProvider.get());
  }

  public static SponsorshipTrackerImpl_Factory create(Provider<Context> contextProvider) {
    return new SponsorshipTrackerImpl_Factory(contextProvider);
  }
}

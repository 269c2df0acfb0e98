/*
 * Builds AdotInitializationTracker objects from a provided Android Context and CrashReporter.
 * PartnersTrackingFactory takes these trackers as one of its inputs. get() pulls one value from
 * each provider and constructs a new tracker on every call, with no caching. create wraps the
 * providers for injection, while newInstance builds directly from objects the caller already has.
 */
package com.garrinia.tracking;

import android.content.Context;

import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingServiceFactory implements Factory<AdotInitializationTracker> {
  public final Provider<Context> contextProvider;

  public final Provider<CrashReporter> trackerProvider;

  public TrackingServiceFactory(Provider<Context> contextProvider,
      Provider<CrashReporter> trackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AdotInitializationTracker get() {
    return newInstance(contextProvider.get(), trackerProvider.get());
  }

  public static TrackingServiceFactory create(Provider<Context> contextProvider,
      Provider<CrashReporter> trackerProvider) {
    return new TrackingServiceFactory(contextProvider, trackerProvider);
  }

  public static AdotInitializationTracker newInstance(Context context, CrashReporter tracker) {
    return new AdotInitializationTracker(context, tracker);
  }
}

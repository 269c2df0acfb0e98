/*
 * Fills MktOrderDeliveryTrackerActivity's stepsBuilder field: injectMembers takes a
 * TrackerStepFactory from the provider on each call and assigns it through the static
 * injectStepsBuilder, which writes the public field directly.
 */
package com.garrinia.marketplace.order.tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerActivityMembersInjector implements MembersInjector<MktOrderDeliveryTrackerActivity> {
  private final Provider<TrackerStepFactory> stepsBuilderProvider;

  public TrackerActivityMembersInjector(Provider<TrackerStepFactory> stepsBuilderProvider) {
    this.stepsBuilderProvider = stepsBuilderProvider;
  }

  @Override
  public void injectMembers(MktOrderDeliveryTrackerActivity instance) {
    injectStepsBuilder(instance, stepsBuilderProvider.get());
  }

  public static void injectStepsBuilder(MktOrderDeliveryTrackerActivity instance, TrackerStepFactory stepsBuilder) {
    instance.stepsBuilder = stepsBuilder;
  }
}

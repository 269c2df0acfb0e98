/*
 * Each get() asks the context provider again and builds a new tracker, so nothing is kept between
 * calls. The static create wraps a provider in a new factory, the same as calling the constructor.
 */
package com.garrinia.features.userengagement.registration.presentation.tracker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelStepFormTrackerFactory implements Factory<MixpanelStepFormTracker> {
    private final Provider<Context> contextProvider;

    public MixpanelStepFormTrackerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MixpanelStepFormTrackerFactory create(Provider<Context> contextProvider) {
        return new MixpanelStepFormTrackerFactory(contextProvider);
    }

    @Override
    public MixpanelStepFormTracker get() {
        return new MixpanelStepFormTracker(contextProvider.get());
    }
}

/*
 * Supplies the Activity for the home feature's dependency graph. It takes the FragmentActivity
 * from an injected provider and turns it into an Activity through ActivityConverter.
 */
package com.garrinia.features.home.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityFactory implements Factory<Activity> {

    public final Provider<FragmentActivity> fragmentActivityProvider;

    public ActivityFactory(Provider<FragmentActivity> fragmentActivityProvider) {
        this.fragmentActivityProvider = fragmentActivityProvider;
    }

    public static ActivityFactory create(Provider<FragmentActivity> fragmentActivityProvider) {
        return new ActivityFactory(fragmentActivityProvider);
    }

    @Override
    public Activity get() {
        // Asks the provider again on every call and passes its result through provideActivity.
        return provideActivity(fragmentActivityProvider.get());
    }

    public static Activity provideActivity(FragmentActivity fragmentActivity) {
        // checkNotNullFromProvides throws if the converted value is null, so callers never receive
        // null from here.
        return Preconditions.checkNotNullFromProvides(ActivityConverter.asActivity(fragmentActivity));
    }
}

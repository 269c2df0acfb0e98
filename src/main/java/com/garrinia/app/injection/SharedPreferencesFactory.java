/*
 * Dagger factory that supplies SharedPreferences for a Context through PreferencesModule. get()
 * reads the context provider on every call. ApplicationComponentImpl does not memoise it, so each
 * get() repeats the lookup.
 */
package com.garrinia.app.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    public final Provider<Context> contextProvider;

    public SharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.contextProvider.get());
    }

    public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(contextProvider);
    }

    /**
     * Calls PreferencesModule's static method, not a module instance; a null result throws
     * NullPointerException.
     */
    public static SharedPreferences provideSharedPreferences(Context context) {
        return Preconditions.checkNotNullFromProvides(PreferencesModule.provideModificationDatesPreferences(context));
    }
}

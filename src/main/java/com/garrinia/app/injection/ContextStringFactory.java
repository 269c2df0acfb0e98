/*
 * Dagger factory that produces a String from the Context through AppModule.provideAppVersionName.
 * get() reads the context provider and calls the static provideString, which throws
 * NullPointerException on a null result. ApplicationComponentImpl memoises it and feeds it to the
 * DataDome builder and the remote logger.
 */
package com.garrinia.app.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextStringFactory implements Factory<String> {
    public final Provider<Context> contextProvider;

    public ContextStringFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return provideString(this.contextProvider.get());
    }

    public static ContextStringFactory create(Provider<Context> contextProvider) {
        return new ContextStringFactory(contextProvider);
    }

    public static String provideString(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppVersionName(context));
    }
}

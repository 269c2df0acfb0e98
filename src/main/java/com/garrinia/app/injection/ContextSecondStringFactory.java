/*
 * Dagger factory that produces a String from the Context through AppModule.providePackageName.
 * get() reads the context provider and calls the static provideString, which throws
 * NullPointerException when the module returns null. Nothing is cached here;
 * ApplicationComponentImpl memoises it with DoubleCheck for getUniqueId.
 */
package com.garrinia.app.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextSecondStringFactory implements Factory<String> {
    public final Provider<Context> contextProvider;

    public ContextSecondStringFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return provideString(this.contextProvider.get());
    }

    public static ContextSecondStringFactory create(Provider<Context> contextProvider) {
        return new ContextSecondStringFactory(contextProvider);
    }

    public static String provideString(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePackageName(context));
    }
}

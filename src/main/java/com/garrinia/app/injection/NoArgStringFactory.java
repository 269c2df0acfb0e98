/*
 * Static helper that returns ServerModule's base API URL, throwing NullPointerException if it is
 * null.
 */
package com.garrinia.app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NoArgStringFactory implements Factory<String> {
    public static String provideString() {
        return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideBaseApiUrl());
    }
}

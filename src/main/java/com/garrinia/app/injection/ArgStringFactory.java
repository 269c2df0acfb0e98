/*
 * Static helper that runs a string through ServerModule.overrideBaseApiUrl and rejects a null
 * result with NullPointerException.
 */
package com.garrinia.app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ArgStringFactory implements Factory<String> {
    public static String provideString(String string) {
        return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.overrideBaseApiUrl(string));
    }
}

/*
 * Returns the media host string from LauncherModule and throws if the module returns null.
 */
package com.garrinia.app.injection;

import dagger.internal.Factory;

public final class ProvidedStringFactory {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LauncherModule.INSTANCE.provideMediaHost());
  }
}

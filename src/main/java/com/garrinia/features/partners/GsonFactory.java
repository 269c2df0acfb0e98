/*
 * Dagger factory that hands out a Gson instance obtained from SettingsProviders.INSTANCE. Both
 * get() and the static provideGson() take the same path. create() does not build a new factory; it
 * returns the one instance held in InstanceHolder.
 */
package com.garrinia.features.partners;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
  @Override public Gson get() {
    return provideGson();
  }

  public static GsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Gson provideGson() {
    // The provider result goes through dagger.internal.Preconditions.checkNotNullFromProvides before
    // it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingsProviders.INSTANCE.provideGson());
  }

  public static final class InstanceHolder {

    public static final GsonFactory INSTANCE = new GsonFactory();

    public static GsonFactory getInstance() {
      return INSTANCE;
    }
  }
}

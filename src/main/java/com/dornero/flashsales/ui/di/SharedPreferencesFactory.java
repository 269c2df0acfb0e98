package com.dornero.flashsales.ui.di;

import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

public abstract class SharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Passes the catalog preferences through Preconditions.checkNotNullFromProvides; the context is supplied by the caller.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(FlashSalesDiProviders.provideCatalogPreferences(context));
  }
}

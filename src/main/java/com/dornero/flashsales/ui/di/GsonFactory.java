package com.dornero.flashsales.ui.di;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import dagger.internal.Factory;

public abstract class GsonFactory implements Factory<Gson> {
  /**
   * Passes the Gson from FlashSalesDiProviders through Preconditions.checkNotNullFromProvides, with no caching between calls.
   */
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(FlashSalesDiProviders.provideGson());
  }
}

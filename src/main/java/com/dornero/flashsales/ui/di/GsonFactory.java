package com.dornero.flashsales.ui.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
  /**
   * Passes the Gson from FlashSalesDiProviders through e.e, with no caching between calls.
   */
  public static Gson provideGson() {
    return dagger.internal.e.e(FlashSalesDiProviders.createGson());
  }
}

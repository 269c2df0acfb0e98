/*
 * Dagger factory that makes a ThemesDownloader from the Context supplied by its provider; each get
 * fetches the Context again and constructs a new ThemesDownloader, while create only stores the
 * provider.
 */
package com.garrinia.features.init.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<ThemesDownloader> {
  public final Provider<Context> context;

  public ContextHelperFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public ThemesDownloader get() {
    return newInstance(context.get());
  }

  public static ContextHelperFactory create(Provider<Context> context) {
    return new ContextHelperFactory(context);
  }

  public static ThemesDownloader newInstance(Context context) {
    return new ThemesDownloader(context);
  }
}

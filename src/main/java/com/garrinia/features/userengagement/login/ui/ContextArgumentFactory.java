/*
 * Dagger Factory that builds a PlayServicesChecker from a Context. get reads the Context from its
 * Provider on each call and constructs a new checker every time.
 */
package com.garrinia.features.userengagement.login.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextArgumentFactory implements Factory<PlayServicesChecker> {
  public final Provider<Context> contextProvider;

  public ContextArgumentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextArgumentFactory create(Provider<Context> contextProvider) {
    return new ContextArgumentFactory(contextProvider);
  }

  /**
   * Used by get, and usable directly when a Context is already at hand.
   */
  public static PlayServicesChecker newInstance(Context context) {
    return new PlayServicesChecker(context);
  }

  @Override
  public PlayServicesChecker get() {
    return newInstance(contextProvider.get());
  }
}

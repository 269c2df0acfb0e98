/*
 * Supplies an integer connectivity code for injection. Each get() call pulls a fresh Context from
 * the provider and passes it to provideValue, which asks ConnectivityCodes for the code.
 */
package com.garrinia.authentication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextIntegerFactory implements Factory<Integer> {
  public final Provider<Context> contextProvider;

  public ContextIntegerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return provideValue(contextProvider.get());
  }

  public static ContextIntegerFactory create(Provider<Context> contextProvider) {
    return new ContextIntegerFactory(contextProvider);
  }

  /**
   * The primitive int returned here is boxed to Integer by get().
   */
  public static int provideValue(Context context) {
    return ConnectivityCodes.INSTANCE.getConnectivityCode(context);
  }
}

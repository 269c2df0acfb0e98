/*
 * Builds a ColumnResolver from an Android Context for Dagger. get() pulls a Context from the held
 * provider on each call and passes it to newInstance, so every call returns a new resolver.
 */
package com.dornero.catalog.presentation.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<ColumnResolver> {
  public final Provider<Context> contextProvider;

  public ContextHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextHelperFactory create(Provider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }

  public static ColumnResolver newInstance(Context context) {
    return new ColumnResolver(context);
  }

  @Override
  public ColumnResolver get() {
    return newInstance(contextProvider.get());
  }
}

package com.garrinia.core.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a PermissionChecker on the context the graph provides. Written from its caller
 * (HomesComponentImpl), which the first commit has without it.
 */
public final class PermissionCheckerFactory implements Factory<PermissionChecker> {
  private final Provider<Context> contextProvider;

  public PermissionCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PermissionCheckerFactory create(Provider<Context> contextProvider) {
    return new PermissionCheckerFactory(contextProvider);
  }

  @Override
  public PermissionChecker get() {
    return new PermissionChecker(contextProvider.get());
  }
}

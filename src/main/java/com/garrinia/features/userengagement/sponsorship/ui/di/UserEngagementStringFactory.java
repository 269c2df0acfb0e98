/*
 * Supplies a string read from the validation module's base URL accessor, through one shared
 * factory instance that create returns.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserEngagementStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideUserEngagementString();
  }

  public static UserEngagementStringFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideUserEngagementString() {
    // The module is read on every call, and a null value fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SponsorshipValidationModule.INSTANCE.getBaseUrl());
  }

  /**
   * The JVM initializes the holder class on first access, so the instance is created lazily and
   * only once.
   */
  public static final class InstanceHolder {
    public static final UserEngagementStringFactory INSTANCE = new UserEngagementStringFactory();

    public static UserEngagementStringFactory getInstance() {
      return INSTANCE;
    }
  }
}

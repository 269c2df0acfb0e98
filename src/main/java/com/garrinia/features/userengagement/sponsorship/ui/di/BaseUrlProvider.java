/*
 * Supplies the sponsorship base URL from the service module. create always returns the holder's
 * single instance, and each get rereads the module and throws a NullPointerException if the module
 * yields null.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static BaseUrlProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideBaseUrl() {
    return Preconditions.checkNotNullFromProvides(SponsorshipServiceModule.INSTANCE.getBaseUrl());
  }

  public static final class InstanceHolder {
    public static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

    public static BaseUrlProvider getInstance() {
      return INSTANCE;
    }
  }
}

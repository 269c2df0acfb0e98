/*
 * Produces a DeliveryPassInfoManager, not a type named after the factory, by calling its
 * constructor with the Context taken from the provider. Each get() builds a new instance, with no
 * module involved.
 */
package com.garrinia.features.welcome.validation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationHelperFactory implements Factory<DeliveryPassInfoManager> {
  public final Provider<Context> context;

  public ValidationHelperFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public DeliveryPassInfoManager get() {
    return provideValidationHelper(context.get());
  }

  public static ValidationHelperFactory create(Provider<Context> context) {
    return new ValidationHelperFactory(context);
  }

  public static DeliveryPassInfoManager provideValidationHelper(Context context) {
    return new DeliveryPassInfoManager(context);
  }
}

/*
 * Every get() asks the context provider again and builds a new initializer, so nothing is kept
 * between calls. The static newInstance builds one straight from a context without a provider, and
 * create wraps a provider in a new factory.
 */
package com.garrinia.features.init.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an AbTestsInitializer from a context.
 */
public final class AbTestsInitializerFactory implements Factory<AbTestsInitializer> {
  public final Provider<Context> context;

  public AbTestsInitializerFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public AbTestsInitializer get() {
    return newInstance(context.get());
  }

  public static AbTestsInitializerFactory create(Provider<Context> context) {
    return new AbTestsInitializerFactory(context);
  }

  public static AbTestsInitializer newInstance(Context context) {
    return new AbTestsInitializer(context);
  }
}

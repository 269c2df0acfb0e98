/*
 * Dagger factory for DateLagStorage. get() asks the context provider on every call and hands the
 * result to newInstance. newInstance also builds a storage directly from a context, without going
 * through a provider.
 */
package com.garrinia.vpcore.validation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new storage on each get(), over the same shared preferences file.
 */
public final class DateLagStorageFactory implements Factory<DateLagStorage> {
  public final Provider<Context> contextProvider;

  /**
   * The provider is only stored here; the context is not requested until get().
   */
  public DateLagStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateLagStorage get() {
    return newInstance(contextProvider.get());
  }

  public static DateLagStorageFactory create(Provider<Context> contextProvider) {
    return new DateLagStorageFactory(contextProvider);
  }

  public static DateLagStorage newInstance(Context context) {
    return new DateLagStorage(context);
  }
}

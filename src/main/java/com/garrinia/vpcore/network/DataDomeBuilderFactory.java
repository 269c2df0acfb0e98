/*
 * Supplies a DataDomeSDK.Builder made by DataDomeModule.createBuilder() from the Application and a
 * key string, both pulled from providers on each get(). The result is null-checked, so a module
 * that returns nothing fails here with NullPointerException rather than later in
 * DataDomeInterceptorFactory, which takes this builder as input.
 */
package com.garrinia.vpcore.network;

import android.app.Application;

import co.datadome.sdk.DataDomeSDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataDomeBuilderFactory implements Factory<DataDomeSDK.Builder> {
  public final Provider<Application> applicationProvider;

  public final Provider<String> sdkKeyProvider;

  public DataDomeBuilderFactory(Provider<Application> applicationProvider,
      Provider<String> sdkKeyProvider) {
    this.applicationProvider = applicationProvider;
    this.sdkKeyProvider = sdkKeyProvider;
  }

  @Override
  public DataDomeSDK.Builder get() {
    return newInstance(applicationProvider.get(), sdkKeyProvider.get());
  }

  public static DataDomeBuilderFactory create(Provider<Application> applicationProvider,
      Provider<String> sdkKeyProvider) {
    return new DataDomeBuilderFactory(applicationProvider, sdkKeyProvider);
  }

  public static DataDomeSDK.Builder newInstance(Application application, String sdkKey) {
    return Preconditions.checkNotNullFromProvides(DataDomeModule.createBuilder(application, sdkKey));
  }
}

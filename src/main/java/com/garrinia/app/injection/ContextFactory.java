/*
 * Dagger factory that turns the VPApplication from its provider into a Context through AppModule,
 * and rejects a null result. get reads the provider on every call. create builds the Factory
 * object, and provideContext serves direct static calls from the graph.
 */
package com.garrinia.app.injection;

import android.content.Context;

import com.garrinia.app.VPApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  public final Provider<VPApplication> applicationProvider;

  public ContextFactory(Provider<VPApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static ContextFactory create(Provider<VPApplication> applicationProvider) {
    return new ContextFactory(applicationProvider);
  }

  public static Context provideContext(VPApplication application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(application));
  }
}

/*
 * Dagger factory that turns the VPApplication from its provider into an Application through
 * AppModule, and rejects a null result. get reads the provider on every call. create wraps a
 * provider for use as a Factory object, and provideApplication lets the graph call the same logic
 * statically.
 */
package com.garrinia.app.injection;

import android.app.Application;

import com.garrinia.app.VPApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationFactory implements Factory<Application> {
  public final Provider<VPApplication> applicationProvider;

  public ApplicationFactory(Provider<VPApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    // The provider is read on each get, so this factory keeps no instance of its own.
    return provideApplication(applicationProvider.get());
  }

  public static ApplicationFactory create(Provider<VPApplication> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }

  public static Application provideApplication(VPApplication application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplication(application));
  }
}

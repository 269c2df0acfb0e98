/*
 * Dagger factory that gets a PdfManager from ReturnsDiModule.createPdfManager, using an Activity
 * and a CrashReporter taken from the stored providers. get resolves both providers on every call
 * and delegates to providePdfManager, which checks the module's result for null.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.di;

import android.app.Activity;

import com.dornero.features.returns.returns.ui.common.manager.PdfManager;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfManagerFactory implements Factory<PdfManager> {
  public final ReturnsDiModule module;

  public final Provider<Activity> activityProvider;

  /**
   * Despite its name, supplies the CrashReporter that is passed to the module as the second
   * argument.
   */
  public final Provider<CrashReporter> trackerProvider;

  public PdfManagerFactory(ReturnsDiModule module, Provider<Activity> activityProvider,
                           Provider<CrashReporter> trackerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
  }

  public static PdfManagerFactory create(ReturnsDiModule module,
                                         Provider<Activity> activityProvider,
                                         Provider<CrashReporter> trackerProvider) {
    return new PdfManagerFactory(module, activityProvider, trackerProvider);
  }

  /**
   * Wraps the module's result in checkNotNullFromProvides, so a null PdfManager fails here with
   * NullPointerException instead of reaching the caller.
   */
  public static PdfManager providePdfManager(ReturnsDiModule instance, Activity activity,
                                             CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(instance.createPdfManager(activity, crashReporter));
  }

  @Override
  public PdfManager get() {
    return providePdfManager(module, activityProvider.get(), trackerProvider.get());
  }
}

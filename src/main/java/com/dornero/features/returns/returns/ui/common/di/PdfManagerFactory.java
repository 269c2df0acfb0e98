/*
 * Supplies a PdfManager built by ReturnsManagersModule.createPdfManager from an Activity and a
 * CrashReporter. get() reads both Providers and passes them, with the module kept as a plain
 * field, to the static providePdfManager, which throws a NullPointerException if the module yields
 * null. Every get() call goes back to the module, so no PdfManager is kept here.
 */
package com.dornero.features.returns.returns.ui.common.di;

import android.app.Activity;

import com.dornero.features.returns.returns.ui.common.manager.PdfManager;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfManagerFactory implements Factory<PdfManager> {
    public final ReturnsManagersModule module;

    public final Provider<Activity> activityProvider;

    /**
     * The CrashReporter read here is handed to createPdfManager as its second argument.
     */
    public final Provider<CrashReporter> trackingProvider;

    public PdfManagerFactory(ReturnsManagersModule module, Provider<Activity> activityProvider,
            Provider<CrashReporter> trackingProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public PdfManager get() {
        return providePdfManager(module, activityProvider.get(), trackingProvider.get());
    }

    public static PdfManagerFactory create(ReturnsManagersModule module,
            Provider<Activity> activityProvider, Provider<CrashReporter> trackingProvider) {
        return new PdfManagerFactory(module, activityProvider, trackingProvider);
    }

    /**
     * The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static PdfManager providePdfManager(ReturnsManagersModule instance, Activity activity,
            CrashReporter tracking) {
        return Preconditions.checkNotNullFromProvides(instance.createPdfManager(activity, tracking));
    }
}

/*
 * Produces a WelcomeValidator for injection by resolving five providers (Context,
 * GeneralParametersRepository, LauncherDataSaver, DeliveryPassInfoManager, LoginStatusManager) and
 * passing them straight to its constructor. Each get() creates a new validator. No module or null
 * check is involved, so only the constructor decides what it accepts.
 */
package com.garrinia.features.welcome.validation;

import android.content.Context;

import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.features.launcher.GeneralParametersRepository;
import com.garrinia.features.launcher.LauncherDataSaver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeFactory implements Factory<WelcomeValidator> {
  public final Provider<Context> context;

  /**
   * Field names do not match their types: launcherRouter holds the GeneralParametersRepository
   * provider and launcherConfig holds the LauncherDataSaver provider. Match by type, not name,
   * when changing the wiring.
   */
  public final Provider<GeneralParametersRepository> launcherRouter;

  public final Provider<LauncherDataSaver> launcherConfig;

  public final Provider<DeliveryPassInfoManager> validationHelper;

  public final Provider<LoginStatusManager> authSession;

  public WelcomeFactory(Provider<Context> context,
      Provider<GeneralParametersRepository> launcherRouter,
      Provider<LauncherDataSaver> launcherConfig,
      Provider<DeliveryPassInfoManager> validationHelper,
      Provider<LoginStatusManager> authSession) {
    this.context = context;
    this.launcherRouter = launcherRouter;
    this.launcherConfig = launcherConfig;
    this.validationHelper = validationHelper;
    this.authSession = authSession;
  }

  @Override
  public WelcomeValidator get() {
    // Providers are resolved left to right in constructor-parameter order. A provider that throws
    // stops the build before the later ones are read.
    return provideWelcomeHandler(context.get(), launcherRouter.get(), launcherConfig.get(), validationHelper.get(), authSession.get());
  }

  public static WelcomeFactory create(Provider<Context> context,
      Provider<GeneralParametersRepository> launcherRouter,
      Provider<LauncherDataSaver> launcherConfig,
      Provider<DeliveryPassInfoManager> validationHelper,
      Provider<LoginStatusManager> authSession) {
    return new WelcomeFactory(context, launcherRouter, launcherConfig, validationHelper, authSession);
  }

  public static WelcomeValidator provideWelcomeHandler(Context context,
      GeneralParametersRepository launcherRouter, LauncherDataSaver launcherConfig,
      DeliveryPassInfoManager validationHelper, LoginStatusManager authSession) {
    return new WelcomeValidator(context, launcherRouter, launcherConfig, validationHelper, authSession);
  }
}

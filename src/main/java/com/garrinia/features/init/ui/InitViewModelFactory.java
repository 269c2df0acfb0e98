/*
 * Dagger factory that assembles an InitViewModel from fourteen collaborators. create and the
 * constructor only store the providers; get resolves every one of them and hands the values to
 * newInstance, which passes them in the same order to the InitViewModel constructor. The providers
 * come from DaggerInitComponent's initialize, so each slot's meaning is fixed by its position in
 * that wiring.
 */
package com.garrinia.features.init.ui;

import com.garrinia.app.config.LoginCallback;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.EasyFormDataSource;
import com.garrinia.features.init.tracking.TrackersConfigurator;
import com.garrinia.features.launcher.GeneralParametersRepository;
import com.garrinia.features.launcher.LauncherDataSaver;
import com.garrinia.features.welcome.validation.WelcomeValidator;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.validation.DefaultValidationStrategy;
import com.garrinia.vpcore.validation.ThirdPartyValidationStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitViewModelFactory implements Factory<InitViewModel> {
  /**
   * Field names do not always match the component's: initTrackerSourceProvider receives the
   * component's initPresenterProvider (AbTestsInitializer), launcherProvider receives
   * launcherServiceProvider (GeneralParametersRepository), validationProvider receives
   * validatorProvider, and analyticsProvider receives AnalyticsFactory.getInstance().
   */
  public final Provider<EasyFormDataSource> dataSourceProvider;

  public final Provider<ThemesDownloader> contextHelperProvider;

  public final Provider<AbTestsInitializer> initTrackerSourceProvider;

  public final Provider<GeneralParametersRepository> launcherProvider;

  public final Provider<LauncherDataSaver> launcherConfigProvider;

  public final Provider<WelcomeValidator> welcomeValidatorProvider;

  /**
   * The DefaultValidationStrategy and ThirdPartyValidationStrategy providers are built in the
   * component from the same two providers, the advertising-id one and the validation decorator
   * one.
   */
  public final Provider<DefaultValidationStrategy> validationProvider;

  public final Provider<TrackersConfigurator> initTrackerProvider;

  public final Provider<LoginCallback> loginCallbackProvider;

  public final Provider<LocaleManager> localeProvider;

  public final Provider<ThirdPartyValidationStrategy> validationGuardProvider;

  public final Provider<LoginStatusManager> authenticationProvider;

  public final Provider<CrashReporter> analyticsProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public InitViewModelFactory(Provider<EasyFormDataSource> dataSourceProvider,
      Provider<ThemesDownloader> contextHelperProvider,
      Provider<AbTestsInitializer> initTrackerSourceProvider,
      Provider<GeneralParametersRepository> launcherProvider,
      Provider<LauncherDataSaver> launcherConfigProvider,
      Provider<WelcomeValidator> welcomeValidatorProvider,
      Provider<DefaultValidationStrategy> validationProvider,
      Provider<TrackersConfigurator> initTrackerProvider,
      Provider<LoginCallback> loginCallbackProvider, Provider<LocaleManager> localeProvider,
      Provider<ThirdPartyValidationStrategy> validationGuardProvider,
      Provider<LoginStatusManager> authenticationProvider,
      Provider<CrashReporter> analyticsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.initTrackerSourceProvider = initTrackerSourceProvider;
    this.launcherProvider = launcherProvider;
    this.launcherConfigProvider = launcherConfigProvider;
    this.welcomeValidatorProvider = welcomeValidatorProvider;
    this.validationProvider = validationProvider;
    this.initTrackerProvider = initTrackerProvider;
    this.loginCallbackProvider = loginCallbackProvider;
    this.localeProvider = localeProvider;
    this.validationGuardProvider = validationGuardProvider;
    this.authenticationProvider = authenticationProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InitViewModel get() {
    // Every provider is asked again on each call, so two InitViewModel instances share a
    // collaborator only if that provider itself returns a shared object; for example,
    // contextHelperProvider comes from ContextHelperFactory, whose get always constructs a new
    // ThemesDownloader, so each view model gets its own. Values are fetched left to right, so a
    // provider that throws stops construction before the later ones are asked.
    return newInstance(dataSourceProvider.get(), contextHelperProvider.get(), initTrackerSourceProvider.get(), launcherProvider.get(), launcherConfigProvider.get(), welcomeValidatorProvider.get(), validationProvider.get(), initTrackerProvider.get(), loginCallbackProvider.get(), localeProvider.get(), validationGuardProvider.get(), authenticationProvider.get(), analyticsProvider.get(), schedulersProvider.get());
  }

  /**
   * Does the same as the constructor; this is the static entry point the component calls in
   * initialize.
   */
  public static InitViewModelFactory create(Provider<EasyFormDataSource> dataSourceProvider,
      Provider<ThemesDownloader> contextHelperProvider,
      Provider<AbTestsInitializer> initTrackerSourceProvider,
      Provider<GeneralParametersRepository> launcherProvider,
      Provider<LauncherDataSaver> launcherConfigProvider,
      Provider<WelcomeValidator> welcomeValidatorProvider,
      Provider<DefaultValidationStrategy> validationProvider,
      Provider<TrackersConfigurator> initTrackerProvider,
      Provider<LoginCallback> loginCallbackProvider, Provider<LocaleManager> localeProvider,
      Provider<ThirdPartyValidationStrategy> validationGuardProvider,
      Provider<LoginStatusManager> authenticationProvider,
      Provider<CrashReporter> analyticsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new InitViewModelFactory(dataSourceProvider, contextHelperProvider, initTrackerSourceProvider, launcherProvider, launcherConfigProvider, welcomeValidatorProvider, validationProvider, initTrackerProvider, loginCallbackProvider, localeProvider, validationGuardProvider, authenticationProvider, analyticsProvider, schedulersProvider);
  }

  /**
   * Builds directly from ready values with no provider lookups; the argument order must match the
   * InitViewModel constructor exactly.
   */
  public static InitViewModel newInstance(EasyFormDataSource dataSource,
      ThemesDownloader contextHelper, AbTestsInitializer initTrackerSource,
      GeneralParametersRepository launcher, LauncherDataSaver launcherConfig,
      WelcomeValidator welcomeValidator, DefaultValidationStrategy validation,
      TrackersConfigurator initTracker, LoginCallback loginCallback, LocaleManager locale,
      ThirdPartyValidationStrategy validationGuard, LoginStatusManager authentication,
      CrashReporter analytics, SchedulersProvider schedulers) {
    return new InitViewModel(dataSource, contextHelper, initTrackerSource, launcher, launcherConfig, welcomeValidator, validation, initTracker, loginCallback, locale, validationGuard, authentication, analytics, schedulers);
  }
}

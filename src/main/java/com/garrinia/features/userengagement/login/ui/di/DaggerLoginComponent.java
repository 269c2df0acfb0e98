/*
 * Dagger component that injects LoginActivity, LoginRedirectionActivity and
 * ForgottenPasswordDialog from one ApplicationComponent. The constructor calls initialize once,
 * which wires a graph of Providers. Adapters that read Retrofit, LocaleManager, Context, launcher
 * state, authenticator, schedulers and App from the ApplicationComponent feed factories for
 * services, repositories, validators and validation strategies. The graph ends in providers for
 * three view models. Inject methods wrap a view-model provider in a new ViewModelFactory and build
 * the other collaborators, such as trackers, the launcher navigator and the validation result
 * handler, at call time. Instances come from builder(), which requires an ApplicationComponent.
 */
package com.garrinia.features.userengagement.login.ui.di;

import android.content.Context;

import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.app.injection.GeneralParametersFactory;
import com.garrinia.app.injection.GeneralParametersServiceFactory;
import com.garrinia.authentication.ContextIntegerFactory;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.datasource.LocalizedDataSourceFactory;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.launcher.LastModificationDateStorage;
import com.garrinia.features.launcher.LauncherDataSaver;
import com.garrinia.features.launcher.LauncherFactory;
import com.garrinia.features.launcher.LauncherNavigator;
import com.garrinia.features.launcher.GeneralParametersRepository;
import com.garrinia.features.launcher.service.GeneralParametersService;
import com.garrinia.features.userengagement.facebook.FacebookConnector;
import com.garrinia.features.userengagement.login.data.service.AuthenticationService;
import com.garrinia.features.userengagement.login.domain.LoginSessionFactory;
import com.garrinia.features.userengagement.login.domain.RemindPasswordUseCase;
import com.garrinia.features.userengagement.login.domain.tracking.LoginPageTracker;
import com.garrinia.features.userengagement.login.domain.tracking.PasswordRecoveryEmailTracker;
import com.garrinia.features.userengagement.login.domain.usecase.LoginUseCaseFactory;
import com.garrinia.features.userengagement.login.domain.usecase.SendPasswordReminderUseCase;
import com.garrinia.features.userengagement.login.presentation.CredentialsLoginViewModel;
import com.garrinia.features.userengagement.login.presentation.ForgottenPasswordViewModel;
import com.garrinia.features.userengagement.login.presentation.LoginCoordinatorFactory;
import com.garrinia.features.userengagement.login.presentation.LoginFormControllerFactory;
import com.garrinia.features.userengagement.login.presentation.LoginViewModelFactory;
import com.garrinia.features.userengagement.login.presentation.SiteSelectionViewModel;
import com.garrinia.features.userengagement.login.ui.ForgottenPasswordDialog;
import com.garrinia.features.userengagement.login.ui.ForgottenPasswordDialogMembersInjector;
import com.garrinia.features.userengagement.login.ui.ContextArgumentFactory;
import com.garrinia.features.userengagement.login.ui.LoginActivity;
import com.garrinia.features.userengagement.login.ui.LoginActivityMembersInjector;
import com.garrinia.features.userengagement.login.ui.LoginRedirectionActivity;
import com.garrinia.features.userengagement.login.ui.LoginRedirectionActivityMembersInjector;
import com.garrinia.features.userengagement.login.ui.PlayServicesChecker;
import com.garrinia.features.welcome.validation.DeliveryPassInfoManager;
import com.garrinia.features.welcome.validation.ValidationHelperFactory;
import com.garrinia.features.welcome.validation.WelcomeFactory;
import com.garrinia.features.welcome.validation.WelcomeValidator;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.validation.DateLagStorage;
import com.garrinia.vpcore.validation.DateLagStorageFactory;
import com.garrinia.vpcore.validation.DefaultValidationResultDialogFactory;
import com.garrinia.vpcore.validation.DefaultValidationStrategy;
import com.garrinia.vpcore.validation.ThirdPartyValidationStrategy;
import com.garrinia.vpcore.validation.ValidationController_Factory;
import com.garrinia.vpcore.validation.ValidationRepository_Factory;
import com.garrinia.vpcore.validation.ValidationResultHandler;
import com.garrinia.vpcore.validation.di.ValidationDecorator_Factory;
import com.garrinia.vpcore.validation.di.ValidationService_Factory;
import com.garrinia.vpcore.validation.model.ValidationServiceDecorator;
import com.garrinia.vpcore.validation.provider.AdvertisingIdProvider;
import com.garrinia.vpcore.validation.provider.AdvertisingIdProviderFactory;
import com.garrinia.vpcore.validation.service.ValidationService;
import com.dornero.vpcore.app.App;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Every provider field is assigned in initialize and shared by all inject calls on this
   * component; before the constructor runs it they are null.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<AuthenticationService> authenticationServiceProvider;

  public Provider<RemindPasswordUseCase> remindPasswordUseCaseProvider;

  public Provider<SendPasswordReminderUseCase> sendPasswordReminderUseCaseProvider;

  public Provider<ForgottenPasswordViewModel> forgottenPasswordViewModelProvider;

  public Provider<Context> contextProvider;

  public Provider<GeneralParametersService> generalParametersServiceProvider;

  /**
   * An Integer derived from the Context, consumed only by the general parameters repository
   * factory.
   */
  public Provider<Integer> contextIntegerProvider;

  public Provider<LastModificationDateStorage> lastModificationDateStorageProvider;

  public Provider<GeneralParametersRepository> generalParametersRepositoryProvider;

  public Provider<RegistrationInfoDataSource> registrationInfoDataSourceProvider;

  public Provider<LauncherDataSaver> launcherDataSaverProvider;

  public Provider<DeliveryPassInfoManager> deliveryPassInfoManagerProvider;

  public Provider<WelcomeValidator> welcomeValidatorProvider;

  /**
   * Supplies AdvertisingIdProvider objects, not ids, and is shared by both validation strategy
   * providers.
   */
  public Provider<AdvertisingIdProvider> advertisingIdProvider;

  public Provider<DateLagStorage> dateLagStorageProvider;

  public Provider<DefaultValidationStrategy> defaultValidationStrategyProvider;

  public Provider<ThirdPartyValidationStrategy> thirdPartyValidationStrategyProvider;

  public Provider<PlayServicesChecker> playServicesCheckerProvider;

  public Provider<CredentialsLoginViewModel> credentialsLoginViewModelProvider;

  public Provider<SiteSelectionViewModel> siteSelectionViewModelProvider;

  public Provider<ValidationService> validationServiceProvider;

  /**
   * Combines the validation service with date lag storage. Both strategy providers take this one
   * decorator.
   */
  public Provider<ValidationServiceDecorator> validationServiceDecoratorProvider;

  public Provider<SchedulersProvider> schedulersProviderProvider;

  public Provider<LoginStatusManager> loginStatusManagerProvider;

  public Provider<App> appProvider;

  /**
   * Also read directly at injection time for the Router, Context and App info, besides being
   * wrapped by the adapter providers.
   */
  public final ApplicationComponent applicationComponent;

  public final DaggerLoginComponent self = this;

  public DaggerLoginComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Runs initialize once, so every later inject call reuses the same provider graph.
    initialize(applicationComponentParam);
  }

  public static LoginComponent.Builder builder() {
    return new LoginBuilder();
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivityMembers(activity);
  }

  @Override
  public void inject(LoginRedirectionActivity dialog) {
    injectLoginRedirectionActivityMembers(dialog);
  }

  @Override
  public void inject(ForgottenPasswordDialog dialog) {
    injectForgottenPasswordDialogMembers(dialog);
  }

  /**
   * Each provider passed to a create call is assigned on an earlier line, so reordering could hand
   * a null provider to a factory. The block runs as a password-reminder chain, a launcher and
   * welcome-validation chain, a validation service chain, then the two remaining view-model
   * providers.
   */
  public final void initialize(final ApplicationComponent applicationComponentParam) {
    // Adapters over the ApplicationComponent come first because most factories below take them.
    this.retrofitProvider = new RetrofitServiceProvider(applicationComponentParam);
    this.localeProvider = new LocaleProvider(applicationComponentParam);
    this.authenticationServiceProvider = AuthenticationServiceFactory.create(retrofitProvider);
    // Forgotten-password chain: authentication service, then the reminder use case, then
    // SendPasswordReminderUseCase with the locale, then the view model.
    this.remindPasswordUseCaseProvider = LoginSessionFactory.create(authenticationServiceProvider);
    this.sendPasswordReminderUseCaseProvider = LoginUseCaseFactory.create(localeProvider, remindPasswordUseCaseProvider);
    this.forgottenPasswordViewModelProvider = LoginViewModelFactory.create(sendPasswordReminderUseCaseProvider);
    this.contextProvider = new ContextProvider(applicationComponentParam);
    // The Integer comes from the Context provider. GeneralParametersFactory takes it along with
    // the service, storage and locale providers.
    this.contextIntegerProvider = ContextIntegerFactory.create(contextProvider);
    this.generalParametersServiceProvider = GeneralParametersServiceFactory.create(retrofitProvider);
    // Exposes the application's launcher state as the LastModificationDateStorage that the
    // repository and launcher saver both take.
    this.lastModificationDateStorageProvider = new LauncherProvider(applicationComponentParam);
    this.generalParametersRepositoryProvider = GeneralParametersFactory.create(generalParametersServiceProvider, contextIntegerProvider, lastModificationDateStorageProvider, localeProvider);
    this.registrationInfoDataSourceProvider = LocalizedDataSourceFactory.create(contextProvider, localeProvider);
    this.launcherDataSaverProvider = LauncherFactory.create(contextProvider, lastModificationDateStorageProvider, registrationInfoDataSourceProvider, localeProvider);
    this.deliveryPassInfoManagerProvider = ValidationHelperFactory.create(contextProvider);
    // Assigned here because WelcomeFactory on the next line needs it.
    this.loginStatusManagerProvider = new AuthenticatorProvider(applicationComponentParam);
    // The welcome validator joins context, general parameters, launcher data, delivery pass info
    // and login status.
    this.welcomeValidatorProvider = WelcomeFactory.create(contextProvider, generalParametersRepositoryProvider, launcherDataSaverProvider, deliveryPassInfoManagerProvider, loginStatusManagerProvider);
    this.advertisingIdProvider = AdvertisingIdProviderFactory.create(contextProvider);
    // Validation chain: the service and date lag storage go into one decorator. That decorator,
    // with the advertising id provider, feeds both the default and third-party strategy providers.
    this.validationServiceProvider = ValidationService_Factory.create(retrofitProvider);
    this.dateLagStorageProvider = DateLagStorageFactory.create(contextProvider);
    this.validationServiceDecoratorProvider = ValidationDecorator_Factory.create(validationServiceProvider, dateLagStorageProvider);
    this.defaultValidationStrategyProvider = ValidationController_Factory.create(advertisingIdProvider, validationServiceDecoratorProvider);
    this.thirdPartyValidationStrategyProvider = ValidationRepository_Factory.create(advertisingIdProvider, validationServiceDecoratorProvider);
    // Each get on this provider constructs a new PlayServicesChecker.
    this.playServicesCheckerProvider = ContextArgumentFactory.create(contextProvider);
    this.schedulersProviderProvider = new SchedulersProviderProvider(applicationComponentParam);
    // Needs six providers, all assigned above: the welcome validator, both strategies, locale,
    // Play Services checker and schedulers.
    this.credentialsLoginViewModelProvider = LoginFormControllerFactory.create(welcomeValidatorProvider, defaultValidationStrategyProvider, thirdPartyValidationStrategyProvider, localeProvider, playServicesCheckerProvider, schedulersProviderProvider);
    this.appProvider = new VpCoreAppProvider(applicationComponentParam);
    // The site selection view model depends only on App info and locale.
    this.siteSelectionViewModelProvider = LoginCoordinatorFactory.create(appProvider, localeProvider);
  }

  /**
   * The launcher navigator, validation result handler, Facebook connector and tracker are new
   * objects on every call. Only the Router and the view-model provider chain come from shared
   * sources.
   */
  public final LoginActivity injectLoginActivityMembers(LoginActivity instance) {
    // Throws if the ApplicationComponent returns a null Router, and the later fields are then left
    // unset.
    LoginActivityMembersInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    // The navigator does its own Router lookup, apart from the one injected into the router field.
    LoginActivityMembersInjector.injectStartupAppLauncher(instance, createLauncherNavigator());
    LoginActivityMembersInjector.injectValidationResultHandler(instance, createValidationResultHandler());
    LoginActivityMembersInjector.injectFacebookConnector(instance, new FacebookConnector());
    LoginActivityMembersInjector.injectEventTracker(instance, createLoginPageTracker());
    LoginActivityMembersInjector.injectViewModelFactory(instance, credentialsLoginViewModelFactory());
    return instance;
  }

  /**
   * Writes the factory before the Router, the reverse of LoginActivity. A null Router therefore
   * throws after the factory is already set.
   */
  public final LoginRedirectionActivity injectLoginRedirectionActivityMembers(
      LoginRedirectionActivity instance) {
    LoginRedirectionActivityMembersInjector.injectViewModelFactory(instance, siteSelectionViewModelFactory());
    LoginRedirectionActivityMembersInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    return instance;
  }

  public final LoginPageTracker createLoginPageTracker() {
    // Built from the application Context on each call; a null Context throws.
    return new LoginPageTracker(dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
  }

  public final LauncherNavigator createLauncherNavigator() {
    return new LauncherNavigator(dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
  }

  public final DefaultValidationResultDialogFactory createDefaultValidationResultDialogFactory() {
    // Needs both the Router and App info, and either one being null throws before construction.
    return new DefaultValidationResultDialogFactory(dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAppInfo()));
  }

  public final ValidationResultHandler createValidationResultHandler() {
    // Each call wraps a new dialog factory, so every injection gets a new handler and factory
    // pair.
    return new ValidationResultHandler(createDefaultValidationResultDialogFactory());
  }

  public final ForgottenPasswordDialog injectForgottenPasswordDialogMembers(
      ForgottenPasswordDialog instance) {
    // Factory first, then the tracker, which reads the application Context and throws if it is
    // null.
    ForgottenPasswordDialogMembersInjector.injectViewModelFactory(instance, forgottenPasswordViewModelFactory());
    ForgottenPasswordDialogMembersInjector.injectEventTracker(instance, createPasswordRecoveryEmailTracker());
    return instance;
  }

  public final ViewModelFactory<ForgottenPasswordViewModel> forgottenPasswordViewModelFactory() {
    // Returns a new wrapper per call, over the single forgottenPasswordViewModelProvider built in
    // initialize.
    return new ViewModelFactory<>(forgottenPasswordViewModelProvider);
  }

  public final PasswordRecoveryEmailTracker createPasswordRecoveryEmailTracker() {
    return new PasswordRecoveryEmailTracker(dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
  }

  public final ViewModelFactory<SiteSelectionViewModel> siteSelectionViewModelFactory() {
    // Same pattern over the site selection provider; only the redirection activity uses it.
    return new ViewModelFactory<>(siteSelectionViewModelProvider);
  }

  public final ViewModelFactory<CredentialsLoginViewModel> credentialsLoginViewModelFactory() {
    // Only injectLoginActivityMembers calls this.
    return new ViewModelFactory<>(credentialsLoginViewModelProvider);
  }

  /**
   * Set applicationComponent before build. A null argument throws at once, and build throws if the
   * component was never set.
   */
  public static final class LoginBuilder implements LoginComponent.Builder {
    public ApplicationComponent applicationComponent;

    @Override
    public LoginBuilder applicationComponent(ApplicationComponent component) {
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public LoginComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLoginComponent(applicationComponent);
    }
  }

  /**
   * Each adapter below keeps the ApplicationComponent and reads its value on every get, throwing
   * on null instead of caching the value.
   */
  public static final class RetrofitServiceProvider implements Provider<Retrofit> {
    public final ApplicationComponent applicationComponent;

    public RetrofitServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getRetrofit());
    }
  }

  public static final class LocaleProvider implements Provider<LocaleManager> {
    public final ApplicationComponent applicationComponent;

    public LocaleProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocaleManager get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getLocale());
    }
  }

  public static final class ContextProvider implements Provider<Context> {
    public final ApplicationComponent applicationComponent;

    public ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
    }
  }

  /**
   * Adapts getLauncherState to the LastModificationDateStorage type that the repository and
   * launcher saver factories expect.
   */
  public static final class LauncherProvider implements Provider<LastModificationDateStorage> {
    public final ApplicationComponent applicationComponent;

    public LauncherProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LastModificationDateStorage get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getLauncherState());
    }
  }

  /**
   * Supplies the LoginStatusManager from getAuthenticator. The welcome validator factory is its
   * only consumer in this graph.
   */
  public static final class AuthenticatorProvider implements Provider<LoginStatusManager> {
    public final ApplicationComponent applicationComponent;

    public AuthenticatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginStatusManager get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAuthenticator());
    }
  }

  /**
   * Supplies schedulers only to the credentials view-model factory.
   */
  public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
    public final ApplicationComponent applicationComponent;

    public SchedulersProviderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulersProvider get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSchedulers());
    }
  }

  /**
   * Supplies App from getAppInfo, the same source that createDefaultValidationResultDialogFactory
   * reads directly.
   */
  public static final class VpCoreAppProvider implements Provider<App> {
    public final ApplicationComponent applicationComponent;

    public VpCoreAppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public App get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAppInfo());
    }
  }
}

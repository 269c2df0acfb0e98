/*
 * Dagger component for the init feature that builds the dependencies of InitScreenActivity and
 * CookieComplianceActivity on top of an ApplicationComponent. The constructor calls initialize,
 * which wires a chain of Provider objects: small nested adapters read shared objects from the
 * application component, and feature factories combine those providers into services, data
 * sources, validators and finally the two view models. The injection methods then wrap the view
 * model providers in ViewModelFactory objects and write them, plus a few directly built helpers,
 * into the activities' fields. The nested adapters hold no value and re-read the application
 * component on every get.
 */
package com.garrinia.features.init.ui;

import android.content.Context;

import com.garrinia.app.config.AppConfig;
import com.garrinia.app.config.LoginCallback;
import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.app.injection.EasyFormDataSourceFactory;
import com.garrinia.app.injection.EasyFormServiceAuthInterceptorFactory;
import com.garrinia.app.injection.EasyFormServiceFactory;
import com.garrinia.app.injection.GeneralParametersFactory;
import com.garrinia.app.injection.GeneralParametersServiceFactory;
import com.garrinia.authentication.ContextIntegerFactory;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.config.server.ServerConfiguration;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.datasource.EasyFormDataSource;
import com.garrinia.datasource.LocalizedDataSourceFactory;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.init.tracking.InitTrackingFactory;
import com.garrinia.features.init.tracking.TrackersConfigurator;
import com.garrinia.features.launcher.GeneralParametersRepository;
import com.garrinia.features.launcher.LastModificationDateStorage;
import com.garrinia.features.launcher.LauncherDataSaver;
import com.garrinia.features.launcher.LauncherFactory;
import com.garrinia.features.launcher.service.GeneralParametersService;
import com.garrinia.features.welcome.validation.DeliveryPassInfoManager;
import com.garrinia.features.welcome.validation.ValidationHelperFactory;
import com.garrinia.features.welcome.validation.WelcomeFactory;
import com.garrinia.features.welcome.validation.WelcomeValidator;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.tracking.AnalyticsFactory;
import com.garrinia.vpcore.tracking.ContextAnalyticsFactory;
import com.garrinia.vpcore.tracking.TrackingManager;
import com.garrinia.vpcore.tracking.compliance.ConsentManagerFactory;
import com.garrinia.vpcore.tracking.compliance.CookieComplianceViewModel;
import com.garrinia.vpcore.tracking.onetrust.OneTrustInteractor;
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
import com.garrinia.ws.service.EasyFormService;
import com.garrinia.ws.service.EasyFormServiceAuthInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerInitComponent implements InitComponent {
  /**
   * The source for every value not built in this feature; the nested adapters and the direct
   * lookups in createValidationHelper and injectInitScreenActivity all read from it.
   */
  public final ApplicationComponent applicationComponent;

  public final DaggerInitComponent initComponent = this;

  /**
   * All provider fields below are null until initialize runs; the constructor calls it right away,
   * so they are set before any injection method can be used.
   */
  public Provider<ServerConfiguration> serverConfigProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<OkHttpClient> httpClientProvider;

  public Provider<String> apiKeyProvider;

  public Provider<EasyFormServiceAuthInterceptor> authInterceptorProvider;

  public Provider<EasyFormService> easyFormServiceProvider;

  public Provider<Context> contextProvider;

  public Provider<Integer> integerProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<EasyFormDataSource> dataSourceProvider;

  public Provider<ThemesDownloader> contextHelperProvider;

  public Provider<AbTestsInitializer> initPresenterProvider;

  public Provider<GeneralParametersService> generalParamsServiceProvider;

  public Provider<LastModificationDateStorage> launcherProvider;

  public Provider<GeneralParametersRepository> launcherServiceProvider;

  public Provider<RegistrationInfoDataSource> dataSourceFactoryProvider;

  public Provider<LauncherDataSaver> launcherConfigProvider;

  public Provider<DeliveryPassInfoManager> welcomeProvider;

  public Provider<LoginStatusManager> authenticationProvider;

  public Provider<WelcomeValidator> welcomeValidatorProvider;

  public Provider<AdvertisingIdProvider> validationProviderProvider;

  public Provider<ValidationService> validationServiceProvider;

  public Provider<DateLagStorage> validationRuleProvider;

  public Provider<ValidationServiceDecorator> validationDecoratorProvider;

  public Provider<DefaultValidationStrategy> validatorProvider;

  public Provider<TrackingManager> trackingServiceProvider;

  public Provider<OneTrustInteractor> oneTrustProvider;

  public Provider<TrackersConfigurator> initTrackerProvider;

  public Provider<AppConfig> configProvider;

  public Provider<LoginCallback> loginCallbackProvider;

  public Provider<ThirdPartyValidationStrategy> validationGuardProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<InitViewModel> initViewModelProvider;

  public Provider<CookieComplianceViewModel> complianceProvider;

  /**
   * Builder.build is the normal way in and has already rejected a null argument; this constructor
   * does no null check of its own.
   */
  public DaggerInitComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);

  }

  public static InitComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new ViewModelFactory is made per call around the same provider, so each injection gets its
   * own factory while the view models still come from initViewModelProvider.
   */
  public final ViewModelFactory<InitViewModel> initViewModel() {
    return new ViewModelFactory<InitViewModel>(initViewModelProvider);
  }

  public final ViewModelFactory<CookieComplianceViewModel> complianceViewModel() {
    return new ViewModelFactory<CookieComplianceViewModel>(complianceProvider);
  }

  /**
   * Called once per InitScreenActivity injection, so every activity gets its own handler and its
   * own dialog factory.
   */
  public final ValidationResultHandler createValidationDecorator() {
    return new ValidationResultHandler(createValidationHelper());
  }

  public final DefaultValidationResultDialogFactory createValidationHelper() {
    // Router and app info are read from the application component at call time;
    // checkNotNullFromComponent throws a NullPointerException if either getter returns null, so
    // injection fails at once and not later inside the dialog factory.
    return new DefaultValidationResultDialogFactory(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()), Preconditions.checkNotNullFromComponent(applicationComponent.getAppInfo()));
  }

  /**
   * Order matters: each factory stores the provider references it is given, so a provider must be
   * assigned before any line that passes it on, or that factory would capture null. For example,
   * easyFormServiceProvider needs the server configuration, Retrofit, HTTP client and auth
   * interceptor providers, and authInterceptorProvider in turn needs apiKeyProvider, so those
   * lines come first.
   */
  public final void initialize(final ApplicationComponent applicationComponentParam) {
    this.serverConfigProvider = new ServerConfigurationProvider(applicationComponentParam);
    this.retrofitProvider = new RetrofitProvider(applicationComponentParam);
    this.httpClientProvider = new HttpClientProvider(applicationComponentParam);
    // The String the auth interceptor factory receives is the application component's unique id,
    // supplied through ApiKeyProvider.
    this.apiKeyProvider = new ApiKeyProvider(applicationComponentParam);
    this.authInterceptorProvider = EasyFormServiceAuthInterceptorFactory.create(apiKeyProvider);
    this.easyFormServiceProvider = EasyFormServiceFactory.create(serverConfigProvider, retrofitProvider, httpClientProvider, authInterceptorProvider);
    this.contextProvider = new ContextProvider(applicationComponentParam);
    // contextProvider is shared by many factories below, so all of them draw on the same
    // application-component Context getter.
    this.integerProvider = ContextIntegerFactory.create(contextProvider);
    this.localeProvider = new LocaleProvider(applicationComponentParam);
    this.dataSourceProvider = EasyFormDataSourceFactory.create(easyFormServiceProvider, integerProvider, localeProvider);
    this.contextHelperProvider = ContextHelperFactory.create(contextProvider);
    this.initPresenterProvider = AbTestsInitializerFactory.create(contextProvider);
    this.generalParamsServiceProvider = GeneralParametersServiceFactory.create(retrofitProvider);
    this.launcherProvider = new LauncherProvider(applicationComponentParam);
    // This GeneralParametersRepository provider is the one InitViewModelFactory stores as
    // launcherProvider; launcherProvider in this class instead supplies
    // LastModificationDateStorage.
    this.launcherServiceProvider = GeneralParametersFactory.create(generalParamsServiceProvider, integerProvider, launcherProvider, localeProvider);
    this.dataSourceFactoryProvider = LocalizedDataSourceFactory.create(contextProvider, localeProvider);
    this.launcherConfigProvider = LauncherFactory.create(contextProvider, launcherProvider, dataSourceFactoryProvider, localeProvider);
    this.welcomeProvider = ValidationHelperFactory.create(contextProvider);
    this.authenticationProvider = new AuthenticationProvider(applicationComponentParam);
    this.welcomeValidatorProvider = WelcomeFactory.create(contextProvider, launcherServiceProvider, launcherConfigProvider, welcomeProvider, authenticationProvider);
    this.validationProviderProvider = AdvertisingIdProviderFactory.create(contextProvider);
    this.validationServiceProvider = ValidationService_Factory.create(retrofitProvider);
    this.validationRuleProvider = DateLagStorageFactory.create(contextProvider);
    // The validation decorator provider is shared by validatorProvider and
    // validationGuardProvider, which both pair it with the advertising-id provider but build
    // different strategy types.
    this.validationDecoratorProvider = ValidationDecorator_Factory.create(validationServiceProvider, validationRuleProvider);
    this.validatorProvider = ValidationController_Factory.create(validationProviderProvider, validationDecoratorProvider);
    this.trackingServiceProvider = ContextAnalyticsFactory.create(contextProvider);
    this.oneTrustProvider = new OneTrustProvider(applicationComponentParam);
    this.initTrackerProvider = InitTrackingFactory.create(trackingServiceProvider, oneTrustProvider);
    this.configProvider = new ConfigProvider(applicationComponentParam);
    this.loginCallbackProvider = LoginCallbackFactory.create(configProvider);
    this.validationGuardProvider = ValidationRepository_Factory.create(validationProviderProvider, validationDecoratorProvider);
    this.schedulersProvider = new SchedulersProviderSupplier(applicationComponentParam);
    // Fourteen providers in the exact parameter order of InitViewModelFactory; the CrashReporter
    // slot is filled by AnalyticsFactory.getInstance() and not by a field of this class.
    this.initViewModelProvider = InitViewModelFactory.create(dataSourceProvider, contextHelperProvider, initPresenterProvider, launcherServiceProvider, launcherConfigProvider, welcomeValidatorProvider, validatorProvider, initTrackerProvider, loginCallbackProvider, localeProvider, validationGuardProvider, authenticationProvider, AnalyticsFactory.getInstance(), schedulersProvider);
    // The cookie compliance view model depends only on the consent manager read through
    // oneTrustProvider.
    this.complianceProvider = ConsentManagerFactory.create(oneTrustProvider);
  }

  @Override
  public void injectInitScreen(InitScreenActivity activity) {
    injectInitScreenActivity(activity);
  }

  @Override
  public void injectCookieCompliance(CookieComplianceActivity activity) {
    injectCookieComplianceActivity(activity);
  }

  /**
   * Only the view model factory is set; CookieComplianceMembersInjector.injectMembers is not
   * called.
   */
  public final CookieComplianceActivity injectCookieComplianceActivity(CookieComplianceActivity instance) {
    CookieComplianceMembersInjector.injectViewModel(instance, complianceViewModel());
    return instance;
  }

  /**
   * LogoAnimator is constructed directly, so each activity gets a new one, and the LocaleManager
   * is read from the application component at injection time rather than through localeProvider; a
   * null locale throws here.
   */
  public final InitScreenActivity injectInitScreenActivity(InitScreenActivity instance) {
    InitScreenMembersInjector.injectViewModel(instance, initViewModel());
    InitScreenMembersInjector.injectValidation(instance, createValidationDecorator());
    InitScreenMembersInjector.injectHelper(instance, new LogoAnimator());
    InitScreenMembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getLocale()));
    return instance;
  }

  /**
   * Both checks fail fast: applicationComponent rejects null with a NullPointerException, and
   * build throws an IllegalStateException naming ApplicationComponent when it was never set.
   */
  public static final class Builder implements InitComponent.Builder {
    public ApplicationComponent applicationComponent;

    @Override
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public InitComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInitComponent(applicationComponent);
    }
  }

  /**
   * Each nested adapter below re-reads its value from the application component on every get and
   * throws a NullPointerException if the getter returns null; none keeps the value.
   */
  public static final class SchedulersProviderSupplier implements Provider<SchedulersProvider> {
    public final ApplicationComponent applicationComponent;

    public SchedulersProviderSupplier(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getSchedulers());
    }
  }

  public static final class ConfigProvider implements Provider<AppConfig> {
    public final ApplicationComponent applicationComponent;

    public ConfigProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfig get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getAppConfig());
    }
  }

  /**
   * Supplies the application component's consent manager as the OneTrustInteractor used by both
   * initTrackerProvider and complianceProvider.
   */
  public static final class OneTrustProvider implements Provider<OneTrustInteractor> {
    public final ApplicationComponent applicationComponent;

    public OneTrustProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OneTrustInteractor get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getConsentManager());
    }
  }

  public static final class AuthenticationProvider implements Provider<LoginStatusManager> {
    public final ApplicationComponent applicationComponent;

    public AuthenticationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginStatusManager get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getAuthenticator());
    }
  }

  /**
   * Supplies the launcher state as LastModificationDateStorage, feeding both the general
   * parameters repository and the launcher data saver.
   */
  public static final class LauncherProvider implements Provider<LastModificationDateStorage> {
    public final ApplicationComponent applicationComponent;

    public LauncherProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LastModificationDateStorage get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getLauncherState());
    }
  }

  public static final class LocaleProvider implements Provider<LocaleManager> {
    public final ApplicationComponent applicationComponent;

    public LocaleProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getLocale());
    }
  }

  /**
   * Backs contextProvider, so every context-based factory in initialize ends up calling this get.
   */
  public static final class ContextProvider implements Provider<Context> {
    public final ApplicationComponent applicationComponent;

    public ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
    }
  }

  /**
   * Returns getUniqueId() from the application component; it is the only String provider wired in
   * initialize.
   */
  public static final class ApiKeyProvider implements Provider<String> {
    public final ApplicationComponent applicationComponent;

    public ApiKeyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getUniqueId());
    }
  }

  public static final class HttpClientProvider implements Provider<OkHttpClient> {
    public final ApplicationComponent applicationComponent;

    public HttpClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getOkHttpClient());
    }
  }

  /**
   * Shared by the EasyForm service, general parameters service and validation service factories,
   * which all receive the same application-level Retrofit getter.
   */
  public static final class RetrofitProvider implements Provider<Retrofit> {
    public final ApplicationComponent applicationComponent;

    public RetrofitProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getRetrofit());
    }
  }

  public static final class ServerConfigurationProvider implements Provider<ServerConfiguration> {
    public final ApplicationComponent applicationComponent;

    public ServerConfigurationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ServerConfiguration get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getServerConfiguration());
    }
  }
}

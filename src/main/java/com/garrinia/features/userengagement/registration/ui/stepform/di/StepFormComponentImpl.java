/*
 * Wires the step-form registration activities. initialize builds, once per component, a graph of
 * providers over the application component: launcher, welcome validation, advertising-id
 * validation, easy-form, step-form storage and registration remote chains. Those chains feed two
 * view model providers. StepFormActivity gets a ViewModelFactory over RegistrationViewModel3, and
 * FacebookRegistrationActivity gets one over RegistrationViewModel2. Both share
 * registrationInteractor, stepFormDelegateFactory, registrationDelegateProvider and
 * schedulersProvider. Helpers made by the create methods are new objects on every injection, while
 * router, context, app info and logger are read from the application component each time.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.di;

import android.content.Context;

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
import com.garrinia.features.launcher.GeneralParametersRepository;
import com.garrinia.features.launcher.LastModificationDateStorage;
import com.garrinia.features.launcher.LauncherDataSaver;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.launcher.LauncherFactory;
import com.garrinia.features.launcher.LauncherNavigator;
import com.garrinia.features.launcher.service.GeneralParametersService;
import com.garrinia.features.userengagement.facebook.FacebookConnector;
import com.garrinia.features.userengagement.registration.data.registration.RegistrationRepositoryFactory;
import com.garrinia.features.userengagement.registration.data.registration.RegistrationRepositoryImpl;
import com.garrinia.features.userengagement.registration.data.registration.mapper.RegistrationResponseMapperFactory;
import com.garrinia.features.userengagement.registration.data.stepform.StepFormRepositoryFactory;
import com.garrinia.features.userengagement.registration.data.stepform.StepFormRepositoryImpl;
import com.garrinia.features.userengagement.registration.data.stepform.mapper.StepFormMapperFactory;
import com.garrinia.features.userengagement.registration.database.stepform.StepFormDatabaseFactory;
import com.garrinia.features.userengagement.registration.database.stepform.StepFormDatabaseStoreImpl;
import com.garrinia.features.userengagement.registration.database.stepform.factory.PageEntityFactory;
import com.garrinia.features.userengagement.registration.database.stepform.factory.StepFormDataFactory;
import com.garrinia.features.userengagement.registration.database.stepform.factory.StepFormFieldFactory;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RegistrationInteractorFactory;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RegistrationInteractorImpl;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RetrieveStepFormInteractorImpl;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.StepFormInteractorFactory;
import com.garrinia.features.userengagement.registration.presentation.RegistrationPresenterFactory;
import com.garrinia.features.userengagement.registration.presentation.RegistrationViewModel2;
import com.garrinia.features.userengagement.registration.presentation.RegistrationViewModel3;
import com.garrinia.features.userengagement.registration.presentation.StepFormPresenterFactory;
import com.garrinia.features.userengagement.registration.presentation.delegate.FraudnetPayloadProvider;
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationCoordinator;
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationDelegateFactory;
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationDelegateImplFactory;
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationResultHandler;
import com.garrinia.features.userengagement.registration.presentation.delegate.RegistrationValidationDelegate;
import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationMapperFactory;
import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationMemberMapper;
import com.garrinia.features.userengagement.registration.presentation.mapper.ResultMapperFactory;
import com.garrinia.features.userengagement.registration.presentation.tracker.FacebookRegistrationTracker;
import com.garrinia.features.userengagement.registration.presentation.tracker.MixpanelStepFormTracker;
import com.garrinia.features.userengagement.registration.presentation.tracker.MixpanelStepFormTrackerFactory;
import com.garrinia.features.userengagement.registration.remote.registration.RegistrationRemoteSourceFactory;
import com.garrinia.features.userengagement.registration.remote.registration.RegistrationRemoteStoreImpl;
import com.garrinia.features.userengagement.registration.remote.registration.di.RegistrationServiceFactory;
import com.garrinia.features.userengagement.registration.remote.registration.service.RegistrationService;
import com.garrinia.features.userengagement.registration.ui.stepform.FacebookRegistrationActivity;
import com.garrinia.features.userengagement.registration.ui.stepform.FacebookRegistrationActivityMembersInjector;
import com.garrinia.features.userengagement.registration.ui.stepform.StepFormActivity;
import com.garrinia.features.userengagement.registration.ui.stepform.StepFormActivityMembersInjector;
import com.garrinia.features.welcome.validation.DeliveryPassInfoManager;
import com.garrinia.features.welcome.validation.ValidationHelperFactory;
import com.garrinia.features.welcome.validation.WelcomeFactory;
import com.garrinia.features.welcome.validation.WelcomeValidator;
import com.garrinia.locale.LocaleManager;
import com.garrinia.model.RegistrationInfo;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;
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

public final class StepFormComponentImpl implements StepFormComponent {
    /**
     * Used by the general parameters, validation, easy-form and registration services; each get
     * reads the application component's Retrofit.
     */
    public Provider<Retrofit> retrofitProvider;

    /**
     * Feeds most factories here; each get reads the application component's Context.
     */
    public Provider<Context> contextProvider;

    public Provider<LocaleManager> localeProvider;

    public Provider<GeneralParametersService> generalParametersServiceProvider;

    /**
     * Derived from the context by ContextIntegerFactory and consumed by both the general
     * parameters repository and the easy-form data source.
     */
    public Provider<Integer> integerProvider;

    /**
     * Holds whatever getLauncherState() returns, typed as LastModificationDateStorage; it is
     * shared by launcherDelegateProvider and launcherProvider.
     */
    public Provider<LastModificationDateStorage> launcherHelperProvider;

    public Provider<GeneralParametersRepository> launcherDelegateProvider;

    /**
     * Built from context and locale; it feeds both launcherProvider and registrationInfoProvider.
     */
    public Provider<RegistrationInfoDataSource> datasourceProvider;

    public Provider<LauncherDataSaver> launcherProvider;

    public Provider<DeliveryPassInfoManager> welcomeValidationProvider;

    public Provider<LoginStatusManager> authenticationProvider;

    public Provider<WelcomeValidator> welcomeValidator;

    /**
     * AdvertisingIdProvider shared by both validation strategies and by registrationInteractor.
     */
    public Provider<AdvertisingIdProvider> validationProvider;

    public Provider<ValidationService> validationService;

    public Provider<DateLagStorage> validationLocalSource;

    /**
     * Combines the validation service with DateLagStorage; both strategies receive this same
     * decorator provider.
     */
    public Provider<ValidationServiceDecorator> validationServiceDecorator;

    /**
     * DefaultValidationStrategy, built from the same two inputs as validationHelper.
     */
    public Provider<DefaultValidationStrategy> validationFactory;

    /**
     * ThirdPartyValidationStrategy, built from the same advertising id provider and decorator as
     * validationFactory.
     */
    public Provider<ThirdPartyValidationStrategy> validationHelper;

    /**
     * Used by both view model providers, which receive it as a method reference.
     */
    public Provider<RegistrationValidationDelegate> registrationDelegateProvider;

    public Provider<ServerConfiguration> serverConfigurationProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Carries the application component's getUniqueId() and is consumed only by the easy-form auth
     * interceptor.
     */
    public Provider<String> stringProvider;

    public Provider<EasyFormServiceAuthInterceptor> easyFormAuthInterceptorProvider;

    public Provider<EasyFormService> easyFormServiceProvider;

    public Provider<EasyFormDataSource> easyFormDataSourceProvider;

    public Provider<RegistrationInfo> registrationInfoProvider;

    public Provider<StepFormFieldFactory> stepFormFactoryProvider;

    /**
     * PageEntityFactory built by the database package's StepFormPresenterFactory, a different
     * class from the imported presentation StepFormPresenterFactory.
     */
    public Provider<PageEntityFactory> stepFormDatabaseFactory;

    public Provider<StepFormDatabaseStoreImpl> stepFormDatabase;

    public Provider<StepFormRepositoryImpl> stepFormRepository;

    public Provider<RetrieveStepFormInteractorImpl> stepFormInteractor;

    public Provider<RegistrationService> registrationService;

    public Provider<RegistrationRemoteStoreImpl> registrationRemoteDataSource;

    public Provider<RegistrationRepositoryImpl> registrationRepository;

    public Provider<RegistrationInteractorImpl> registrationInteractor;

    /**
     * FraudnetPayloadProvider from RegistrationDelegateFactory, shared by both view models.
     */
    public Provider<FraudnetPayloadProvider> stepFormDelegateFactory;

    public Provider<MixpanelStepFormTracker> trackerProvider;

    public Provider<SchedulersProvider> schedulersProvider;

    /**
     * Backs StepFormActivity's view model factory.
     */
    public Provider<RegistrationViewModel3> viewModelProvider;

    /**
     * Backs FacebookRegistrationActivity's view model factory.
     */
    public Provider<RegistrationViewModel2> stepFormViewModelProvider;

    public final StepFormComponentImpl self = this;

    /**
     * Read directly by the inject and create methods for router, context, app info and logger on
     * every call.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * Stores the component for later direct lookups, then builds the provider graph once. The
     * argument is not null-checked here; only the builder rejects null.
     */
    public StepFormComponentImpl(ApplicationComponent applicationComponentParam) {

        this.applicationComponent = applicationComponentParam;
        initialize(applicationComponentParam);
    }

    public static Builder builder() {
        return new StepFormComponentBuilder();
    }

    /**
     * Assignments follow dependency order because each factory receives the provider object held
     * at that moment. For example, creating launcherDelegateProvider before
     * generalParametersServiceProvider would pass null. The bound references such as
     * stepFormDatabase::get would throw NullPointerException immediately if their field were still
     * null. No provider here is wrapped in DoubleCheck.
     */
    public final void initialize(final ApplicationComponent applicationComponentParam) {
        this.localeProvider = new LocaleProvider(applicationComponentParam);
        this.contextProvider = new ContextProvider(applicationComponentParam);
        this.retrofitProvider = new RetrofitProvider(applicationComponentParam);
        this.generalParametersServiceProvider =
                GeneralParametersServiceFactory.create(retrofitProvider);
        this.integerProvider = ContextIntegerFactory.create(contextProvider);
        this.launcherHelperProvider = new LauncherProvider(applicationComponentParam);
        // The general parameters repository needs the service, the derived integer, the launcher
        // storage and the locale together.
        this.launcherDelegateProvider = GeneralParametersFactory.create(
                generalParametersServiceProvider,
                integerProvider,
                launcherHelperProvider,
                localeProvider);
        this.datasourceProvider = LocalizedDataSourceFactory.create(contextProvider, localeProvider);
        // Reuses launcherHelperProvider, so the repository and the data saver read the same
        // application component state.
        this.launcherProvider = LauncherFactory.create(contextProvider, launcherHelperProvider, datasourceProvider, localeProvider);
        this.welcomeValidationProvider = ValidationHelperFactory.create(contextProvider);
        this.authenticationProvider = new AuthenticationProvider(applicationComponentParam);
        // WelcomeValidator depends on the repository and data saver built just above, plus the
        // validation helper and login status.
        this.welcomeValidator = WelcomeFactory.create(
                contextProvider,
                launcherDelegateProvider,
                launcherProvider,
                welcomeValidationProvider,
                authenticationProvider);
        this.validationProvider = AdvertisingIdProviderFactory.create(contextProvider);
        // Validation chain: service over Retrofit, decorated with the date lag storage, then split
        // into the default and third-party strategies.
        this.validationService = ValidationService_Factory.create(retrofitProvider);
        this.validationLocalSource = DateLagStorageFactory.create(contextProvider);
        this.validationServiceDecorator = ValidationDecorator_Factory.create(validationService, validationLocalSource);
        this.validationFactory = ValidationController_Factory.create(validationProvider, validationServiceDecorator);
        this.validationHelper = ValidationRepository_Factory.create(validationProvider, validationServiceDecorator);
        // Joins the locale, the welcome validator and both strategies; it must come after every
        // one of them is assigned.
        this.registrationDelegateProvider = RegistrationDelegateImplFactory.create(
                localeProvider,
                welcomeValidator,
                validationFactory,
                validationHelper);
        this.serverConfigurationProvider = new ServerConfigurationProvider(applicationComponentParam);
        this.okHttpClientProvider = new OkHttpClientProvider(applicationComponentParam);
        this.stringProvider = new StringProvider(applicationComponentParam);
        // Easy-form chain: the auth interceptor from the unique id, the service from server
        // configuration, Retrofit, HTTP client and interceptor, then the data source adding the
        // integer and locale.
        this.easyFormAuthInterceptorProvider = EasyFormServiceAuthInterceptorFactory.create(stringProvider);
        this.easyFormServiceProvider = EasyFormServiceFactory.create(serverConfigurationProvider, retrofitProvider, okHttpClientProvider, easyFormAuthInterceptorProvider);
        this.easyFormDataSourceProvider = EasyFormDataSourceFactory.create(easyFormServiceProvider, integerProvider, localeProvider);
        // Step-form chain: registration info from the localized data source, then the field
        // factory, page entity factory, database store, repository with its mapper, and
        // interactor.
        this.registrationInfoProvider = RegistrationInfoFactory.create(datasourceProvider);
        this.stepFormFactoryProvider = StepFormDataFactory.create(easyFormDataSourceProvider, registrationInfoProvider);
        // Fully qualified to avoid a clash with the imported presentation
        // StepFormPresenterFactory.
        this.stepFormDatabaseFactory = com.garrinia.features.userengagement.registration.database.stepform.factory.StepFormPresenterFactory.create(easyFormDataSourceProvider, stepFormFactoryProvider, localeProvider);
        this.stepFormDatabase = StepFormDatabaseFactory.create(stepFormDatabaseFactory);
        this.stepFormRepository = StepFormRepositoryFactory.create(stepFormDatabase::get, StepFormMapperFactory.create());
        this.stepFormInteractor = StepFormInteractorFactory.create(stepFormRepository::get);
        this.registrationService = RegistrationServiceFactory.create(retrofitProvider);
        this.registrationRemoteDataSource = RegistrationRemoteSourceFactory.create(registrationService);
        // The data-layer RegistrationMapperFactory is fully qualified because the presentation
        // mapper factory of the same name is imported.
        this.registrationRepository = RegistrationRepositoryFactory.create(registrationRemoteDataSource::get, com.garrinia.features.userengagement.registration.data.registration.mapper.RegistrationMapperFactory.create(), RegistrationResponseMapperFactory.create());
        // Besides the repository, the registration interactor also takes the advertising id
        // provider used by the validation strategies.
        this.registrationInteractor = RegistrationInteractorFactory.create(validationProvider, registrationRepository::get);
        this.stepFormDelegateFactory = RegistrationDelegateFactory.create(contextProvider, RegistrationMapperFactory.create());
        this.trackerProvider = MixpanelStepFormTrackerFactory.create(contextProvider);
        this.schedulersProvider = new SchedulersProviderProvider(applicationComponentParam);
        // Ten inputs, mixing Provider objects with ::get references.
        // RegistrationMapperFactory.create() is called again here, separately from the call that
        // built stepFormDelegateFactory. AnalyticsFactory.getInstance() is evaluated once, during
        // initialize.
        this.viewModelProvider = StepFormPresenterFactory.create(registrationDelegateProvider::get, stepFormInteractor::get, ResultMapperFactory.create(), registrationInteractor::get, RegistrationMapperFactory.create(), easyFormDataSourceProvider, stepFormDelegateFactory, trackerProvider::get, AnalyticsFactory.getInstance(), schedulersProvider);
        // Shares the registration interactor, payload provider, registration delegate and
        // schedulers with the RegistrationViewModel3 provider above.
        this.stepFormViewModelProvider = RegistrationPresenterFactory.create(registrationInteractor::get, stepFormDelegateFactory, registrationDelegateProvider::get, schedulersProvider);
    }

    /**
     * Sets seven members in order, with FacebookConnector and LauncherErrorHandler created fresh
     * each time. A null router from the application component throws NullPointerException on the
     * last step, after the other six members are already set.
     */
    public final StepFormActivity injectStepFormActivity(StepFormActivity instance) {
        StepFormActivityMembersInjector.injectViewModel(instance, createViewModelProvider());
        StepFormActivityMembersInjector.injectFacebookHelper(instance, new FacebookConnector());
        StepFormActivityMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
        StepFormActivityMembersInjector.injectValidator(instance, createValidationComponent());
        StepFormActivityMembersInjector.injectDelegate(instance, createDelegate());
        StepFormActivityMembersInjector.injectNavigator(instance, createLauncherHelper());
        StepFormActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
        return instance;
    }

    /**
     * Receives an intent builder and tracker but no validator or Facebook helper. The view model
     * factory is over RegistrationViewModel2, and a null router throws NullPointerException after
     * the first five members are set.
     */
    public final FacebookRegistrationActivity injectFacebookRegistrationActivity(FacebookRegistrationActivity instance) {
        FacebookRegistrationActivityMembersInjector.injectViewModel(instance, createStepFormViewModelProvider());
        FacebookRegistrationActivityMembersInjector.injectDelegate(instance, createDelegate());
        FacebookRegistrationActivityMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
        FacebookRegistrationActivityMembersInjector.injectNavigator(instance, createLauncherHelper());
        FacebookRegistrationActivityMembersInjector.injectIntentBuilder(instance, createIntentBuilder());
        FacebookRegistrationActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
        FacebookRegistrationActivityMembersInjector.injectTracker(instance, createTracker());
        return instance;
    }

    public final MiscIntentBuilder createIntentBuilder() {
        // Builds a new MiscIntentBuilder on every call, looking up and null-checking the router
        // each time.
        return new MiscIntentBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    }

    public final ViewModelFactory<RegistrationViewModel3> createViewModelProvider() {
        // A new factory per call, all drawing from the one viewModelProvider set in initialize.
        return new ViewModelFactory<RegistrationViewModel3>(viewModelProvider);
    }

    public final FacebookRegistrationTracker createTracker() {
        // Each tracker gets the application context and its own RegistrationMemberMapper.
        return new FacebookRegistrationTracker(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()), new RegistrationMemberMapper());
    }

    public final ValidationResultHandler createValidationComponent() {
        // Each handler gets a newly built dialog factory.
        return new ValidationResultHandler(createValidationHelper());
    }

    public final DefaultValidationResultDialogFactory createValidationHelper() {
        // Needs both router and app info; a null for either throws NullPointerException before the
        // object is built.
        return new DefaultValidationResultDialogFactory(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()), Preconditions.checkNotNullFromComponent(applicationComponent.getAppInfo()));
    }

    public final LauncherNavigator createLauncherHelper() {
        // Builds a new navigator over the router on every call.
        return new LauncherNavigator(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    }

    public final RegistrationCoordinator createDelegate() {
        // Each activity gets its own coordinator, with a new mapper and a new result handler.
        return new RegistrationCoordinator(new RegistrationMemberMapper(), createDelegateHelper());
    }

    public final RegistrationResultHandler createDelegateHelper() {
        // Looks up context and logger on every call, null-checking both.
        return new RegistrationResultHandler(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()), Preconditions.checkNotNullFromComponent(applicationComponent.getLogger()));
    }

    public final ViewModelFactory<RegistrationViewModel2> createStepFormViewModelProvider() {
        // A new factory per call over the shared stepFormViewModelProvider.
        return new ViewModelFactory<RegistrationViewModel2>(stepFormViewModelProvider);
    }

    @Override
    public void injectStepForm(StepFormActivity target) {
        // The returned instance is discarded because the target is filled in place.
        injectStepFormActivity(target);
    }

    @Override
    public void injectFacebookRegistration(FacebookRegistrationActivity target) {
        injectFacebookRegistrationActivity(target);
    }

    /**
     * Usage is builder().applicationComponent(app).build() followed by one of the inject methods.
     */
    public static final class StepFormComponentBuilder implements StepFormComponent.Builder {
        public ApplicationComponent applicationComponent;

        public StepFormComponentBuilder() {
        }

        @Override
        public StepFormComponentBuilder applicationComponent(ApplicationComponent component) {
            // A null component fails here with NullPointerException rather than at build().
            this.applicationComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public StepFormComponent build() {
            // Calling build() without first setting the application component throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new StepFormComponentImpl(applicationComponent);
        }
    }

    /**
     * Calls getAuthenticator() on every get; a null result throws NullPointerException.
     */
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
     * Calls getContext() on every get with the same null check.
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
     * Calls getLauncherState() on every get with the same null check.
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

    /**
     * Calls getLocale() on every get with the same null check.
     */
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
     * Calls getOkHttpClient() on every get with the same null check.
     */
    public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        public final ApplicationComponent applicationComponent;

        public OkHttpClientProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;

        }

        @Override
        public OkHttpClient get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getOkHttpClient());
        }
    }

    /**
     * Calls getRetrofit() on every get with the same null check.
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

    /**
     * Calls getSchedulers() on every get with the same null check.
     */
    public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
        public final ApplicationComponent applicationComponent;

        public SchedulersProviderProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;

        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getSchedulers());
        }
    }

    /**
     * Calls getServerConfiguration() on every get with the same null check.
     */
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

    /**
     * Calls getUniqueId() on every get, so the interceptor factory sees the component's current
     * value; a null result throws NullPointerException.
     */
    public static final class StringProvider implements Provider<String> {
        public final ApplicationComponent applicationComponent;

        public StringProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;

        }

        @Override
        public String get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getUniqueId());
        }
    }
}

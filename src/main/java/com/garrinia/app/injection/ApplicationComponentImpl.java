/*
 * Builds and holds the application-wide dependency graph. The Builder collects the VPApplication,
 * AppConfig and App; the constructor stores the last two and calls initialize, which assigns every
 * Provider field in dependency order. The getters and create methods then read from those
 * providers. Providers wrapped in DoubleCheck give one instance for the component's life, while
 * the others go back to their factory on every get(), and the create methods build new objects
 * with new. injectApplication gives VPApplication its AppInitializer set, built partly from the
 * same providers, so initialize must finish before any getter or injection runs.
 */
package com.garrinia.app.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.datadome.sdk.DataDomeSDK;

import com.google.common.collect.ImmutableSet;
import com.dornero.vpcore.app.App;
import com.dornero.vpcore.initialization.app.AppInitializer;
import com.dornero.vpcore.route.Router;
import com.dornero.vpcore.route.link.deeplink.Scheme;
import com.garrinia.app.AppLifecycleObserver;
import com.garrinia.app.VPApplication;
import com.garrinia.app.VPApplication_MembersInjector;
import com.garrinia.app.config.AppConfig;
import com.garrinia.app.initializers.app.MemberStatusDispatcher;
import com.garrinia.app.initializers.app.MixpanelInitializer;
import com.garrinia.app.initializers.app.ThreeTenInitializer;
import com.garrinia.app.initializers.app.TimberInitializer;
import com.garrinia.app.initializers.app.MapsInitializer;
import com.garrinia.app.initializers.app.AccengageInitializer;
import com.garrinia.app.initializers.app.LocaleInitializer;
import com.garrinia.app.initializers.app.ProviderInstallerInitializer;
import com.garrinia.app.initializers.app.RouteInitializer;
import com.garrinia.app.initializers.app.ImageCacheInitializer;
import com.garrinia.app.initializers.app.DependencyInitializer;
import com.garrinia.app.initializers.app.NightModeInitializer;
import com.garrinia.app.initializers.app.LifecycleObserverInitializer;
import com.garrinia.app.initializers.app.TrackingInitializer;
import com.garrinia.app.initializers.app.PlacesInitializer;
import com.garrinia.app.initializers.app.TranslationInitializer;
import com.garrinia.app.initializers.member.AdotmobInitializer;
import com.garrinia.app.initializers.member.AirshipInitializer;
import com.garrinia.app.initializers.member.MemberStatusInitializer;
import com.garrinia.app.initializers.member.SessionInitializer;
import com.garrinia.app.initializers.member.LogoutInitializer;
import com.garrinia.authentication.ContextIntegerFactory;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.authentication.MemberValidationStore;
import com.garrinia.authentication.SiteIdProvider;
import com.garrinia.authentication.di.AuthenticationServiceFactory;
import com.garrinia.authentication.di.AuthenticationStoreFactory;
import com.garrinia.config.server.ServerConfiguration;
import com.garrinia.config.theme.ThemeSettings;
import com.garrinia.core.base.scheduler.ComputationSchedulerFactory;
import com.garrinia.core.base.scheduler.IoSchedulerFactory;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.scheduler.SchedulersProviderFactory;
import com.garrinia.features.deeplink.DeepLinkUri;
import com.garrinia.features.deeplink.RouterProvidesFactory;
import com.garrinia.features.deeplink.SchemeFactory;
import com.garrinia.features.deeplink.SchemeProvidesFactory;
import com.garrinia.features.launcher.LastModificationDateStorage;
import com.garrinia.locale.LocaleManager;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.forms.FeedbackInitializer;
import com.garrinia.vpcore.forms.FormFactory;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;
import com.garrinia.vpcore.logging.di.LoggerFactory;
import com.garrinia.vpcore.network.DataDomeBuilderFactory;
import com.garrinia.vpcore.network.DataDomeFeatureFactory;
import com.garrinia.vpcore.network.DataDomeInterceptorFactory;
import com.garrinia.vpcore.network.DefaultHeadersFactory;
import com.garrinia.vpcore.network.DeviceHeaderInterceptor;
import com.garrinia.vpcore.network.InterceptorsFactory;
import com.garrinia.vpcore.network.OkHttpClientFactory;
import com.garrinia.vpcore.network.RequestConfigFactory;
import com.garrinia.vpcore.network.RetrofitFactory;
import com.garrinia.vpcore.network.ServerEndpointFactory;
import com.garrinia.vpcore.network.TimeoutsProviderFactory;
import com.garrinia.vpcore.tracking.ContextAnalyticsFactory;
import com.garrinia.vpcore.tracking.TrackingManager;
import com.garrinia.vpcore.tracking.onetrust.OneTrustController_Factory;
import com.garrinia.vpcore.tracking.onetrust.OneTrustInteractor;
import com.garrinia.vpcore.tracking.onetrust.OneTrustUIParamsProvider_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import io.reactivex.Scheduler;

import java.text.DateFormat;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ApplicationComponentImpl implements ApplicationComponent {
    public final ApplicationComponentImpl selfComponent = this;

    /**
     * Wraps the very VPApplication given to the builder; ApplicationFactory and ContextFactory
     * derive the Application and Context from it.
     */
    public Provider<VPApplication> applicationProvider;

    public Provider<Application> androidApplicationProvider;

    public Provider<Scheduler> schedulerProvider;

    /**
     * Filled from ComputationSchedulerFactory; getUiScheduler returns this scheduler, while
     * getIoScheduler returns schedulerProvider.
     */
    public Provider<Scheduler> secondarySchedulerProvider;

    public Provider<SchedulersProvider> schedulersProvider;

    /**
     * Set built from InterceptorsFactory's collection; OkHttpClientFactory receives it alongside
     * clientInterceptorsProvider.
     */
    public Provider<Set<Interceptor>> interceptorSetProvider;

    public Provider<Context> contextProvider;

    /**
     * Holds the string AppModule.provideAppVersionName gives for the context; the DataDome builder
     * and the remote logger both read it.
     */
    public Provider<String> contextStringProvider;

    public Provider<DataDomeSDK.Builder> dataDomeBuilderProvider;

    public Provider<Interceptor> interceptorProvider;

    public Provider<Integer> intProvider;

    public Provider<Pair<String, String>> pairProvider;

    public Provider<DeviceHeaderInterceptor> networkProvider;

    public Provider<Set<Interceptor>> clientInterceptorsProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<DateFormat> dateFormatProvider;

    public Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * Holds the string AppModule.providePackageName gives for the context; getUniqueId returns it.
     */
    public Provider<String> configStringProvider;

    public Provider<App> vpCoreAppProvider;

    public Provider<LocaleManager> localeProvider;

    /**
     * Not memoised, so each get() asks SharedPreferencesFactory again; here only the memoised
     * launcherProvider captures it.
     */
    public Provider<SharedPreferences> sharedPreferences;

    public Provider<LastModificationDateStorage> launcherProvider;

    public Provider<MemberValidationStore> authenticationStateProvider;

    public Provider<LoginStatusManager> authenticationProvider;

    public Provider<Scheme> schemeProvider;

    public Provider<DeepLinkUri> deepLinkHandlerProvider;

    public Provider<RemoteLogger> loggerProvider;

    public Provider<Router> routerProvider;

    public Provider<TrackingManager> trackerProvider;

    public Provider<OneTrustInteractor> oneTrustTrackerProvider;

    public Provider<LorroviaFeedbackManager> formsProvider;

    /**
     * Plain field read by getAppConfig and createConfigInitializer; unlike vpCoreApp it is never
     * wrapped in a Provider.
     */
    public final AppConfig appConfig;

    public final App vpCoreApp;

    /**
     * Both fields are set before initialize runs. The Builder has already rejected null for all
     * three arguments.
     */
    public ApplicationComponentImpl(
            VPApplication application, AppConfig appConfigParam, App vpCoreAppParam
    ) {
        this.appConfig = appConfigParam;
        this.vpCoreApp = vpCoreAppParam;
        initialize(application, appConfigParam, vpCoreAppParam);
    }

    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new AdotmobInitializer over the shared Context on each call;
     * provideMemberInitializers adds it to the member set.
     */
    public final AdotmobInitializer createMemberStatusInitializer() {
        return new AdotmobInitializer(contextProvider.get());
    }

    /**
     * Calls new TrackingManager directly instead of reading trackerProvider. The tracking
     * initializer therefore gets a different object from the one the OneTrust controller receives.
     */
    public final TrackingManager createTracker() {
        return new TrackingManager(contextProvider.get());
    }

    public final TrackingInitializer createTrackingInitializer() {
        return new TrackingInitializer(createTracker());
    }

    public final LocaleInitializer createLocaleInitializer() {
        return new LocaleInitializer(localeProvider.get());
    }

    /**
     * Pairs the shared LoginStatusManager with a freshly built set of member initializers from
     * provideMemberInitializers.
     */
    public final MemberStatusDispatcher createAuthInitializer() {
        return new MemberStatusDispatcher(authenticationProvider.get(), provideMemberInitializers());
    }

    /**
     * Uses the stored AppConfig and the memoised LocaleManager.
     */
    public final MixpanelInitializer createConfigInitializer() {
        return new MixpanelInitializer(appConfig, localeProvider.get());
    }

    /**
     * Builds the vpcore FeedbackInitializer. createMemberFormsInitializer builds the
     * member-package class of the same name over the same memoised LorroviaFeedbackManager.
     */
    public final FeedbackInitializer createFormsHelper() {
        return new FeedbackInitializer(formsProvider.get());
    }

    public final com.garrinia.app.initializers.member.FeedbackInitializer createMemberFormsInitializer() {
        return new com.garrinia.app.initializers.member.FeedbackInitializer(formsProvider.get());
    }

    /**
     * Assigns every Provider field. Each factory keeps the reference it receives at creation, so a
     * field must be assigned before any line that passes it on. A field read too early would be
     * captured as null.
     */
    public final void initialize(
            final VPApplication application, final AppConfig appConfigParam,
            final App vpCoreAppParam
    ) {
        // DoubleCheck memoises: the first get() runs the factory, and later calls return that same
        // object.
        this.schedulerProvider = DoubleCheck.provider(IoSchedulerFactory.create());
        this.secondarySchedulerProvider = DoubleCheck.provider(ComputationSchedulerFactory.create());
        this.schedulersProvider = DoubleCheck.provider(SchedulersProviderFactory.create());
        // builder(0, 1) declares no single-value providers and one collection provider; every
        // element of that collection goes into the set.
        this.interceptorSetProvider = SetFactory.<Interceptor>builder(0, 1)
                .addCollectionProvider(InterceptorsFactory.create()).build();
        // InstanceFactory returns the given object as is on every get().
        this.applicationProvider = InstanceFactory.create(application);
        this.androidApplicationProvider = DoubleCheck
                .provider(ApplicationFactory.create(applicationProvider));
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(applicationProvider));
        this.contextStringProvider = DoubleCheck
                .provider(ContextStringFactory.create(contextProvider));
        // Neither the DataDome builder nor its interceptor is memoised. In this component they are
        // reached only through clientInterceptorsProvider, whose one consumer here is the memoised
        // OkHttpClient provider.
        this.dataDomeBuilderProvider = DataDomeBuilderFactory
                .create(androidApplicationProvider, contextStringProvider);
        this.interceptorProvider = DataDomeInterceptorFactory
                .create(androidApplicationProvider, dataDomeBuilderProvider,
                        DataDomeFeatureFactory.create());
        // intProvider and pairProvider feed RequestConfigFactory, which yields the
        // DeviceHeaderInterceptor held in networkProvider.
        this.intProvider = ContextIntegerFactory.create(contextProvider);
        this.pairProvider = DefaultHeadersFactory.create(contextProvider);
        this.networkProvider = RequestConfigFactory
                .create(intProvider, pairProvider);
        // builder(2, 0) declares two single-value providers, the DataDome interceptor and the
        // device-header interceptor, and no collection providers.
        this.clientInterceptorsProvider = SetFactory.<Interceptor>builder(2, 0)
                .addProvider(interceptorProvider).addProvider(networkProvider).build();
        // One OkHttpClient per component, built from TimeoutsProviderFactory and both interceptor
        // sets; getOkHttpClient, getRetrofit and the remote logger all share it.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory
                .create(TimeoutsProviderFactory.create(),
                        interceptorSetProvider, clientInterceptorsProvider));
        this.dateFormatProvider = DoubleCheck.provider(DateFormatFactory.create());
        this.appLifecycleObserverProvider = DoubleCheck.provider(AppLifecycleObserverFactory.create());
        this.configStringProvider = DoubleCheck
                .provider(ContextSecondStringFactory.create(contextProvider));
        // Wrapped so LocaleFactory can take it as a Provider; getAppInfo returns the plain
        // vpCoreApp field instead.
        this.vpCoreAppProvider = InstanceFactory.create(vpCoreAppParam);
        this.localeProvider = DoubleCheck
                .provider(LocaleFactory.create(androidApplicationProvider, vpCoreAppProvider));
        this.sharedPreferences = SharedPreferencesFactory.create(contextProvider);
        this.launcherProvider = DoubleCheck
                .provider(LauncherStateFactory.create(localeProvider, sharedPreferences));
        // The MemberValidationStore comes first because LoginStatusManager is built from it.
        // getSessionManager and getVersionCode read the same store.
        this.authenticationStateProvider = DoubleCheck
                .provider(AuthenticationStoreFactory.create(contextProvider));
        this.authenticationProvider = DoubleCheck
                .provider(AuthenticationServiceFactory.create(authenticationStateProvider));
        // The memoised Scheme feeds the DeepLinkUri provider, and getDeeplinkScheme returns that
        // same Scheme.
        this.schemeProvider = DoubleCheck.provider(SchemeFactory.create(contextProvider));
        this.deepLinkHandlerProvider = DoubleCheck
                .provider(SchemeProvidesFactory.create(schemeProvider));
        this.loggerProvider = DoubleCheck.provider(LoggerFactory
                .create(contextProvider, contextStringProvider, okHttpClientProvider));
        // The Router is built from the shared LoginStatusManager; getIntentBuilder wraps it in a
        // new HomeIntentFactory on each call.
        this.routerProvider = DoubleCheck.provider(RouterProvidesFactory.create(authenticationProvider));
        // Not memoised; here only the OneTrust controller provider captures it.
        this.trackerProvider = ContextAnalyticsFactory.create(contextProvider);
        this.oneTrustTrackerProvider = DoubleCheck.provider(OneTrustController_Factory
                .create(contextProvider, OneTrustUIParamsProvider_Factory.create(), localeProvider,
                        trackerProvider));
        this.formsProvider = DoubleCheck.provider(FormFactory.create());
    }

    /**
     * Returns the memoised string from ContextSecondStringFactory, that is,
     * AppModule.providePackageName applied to the shared Context.
     */
    @Override
    public String getUniqueId() {
        return configStringProvider.get();
    }

    @Override
    public SchedulersProvider getSchedulers() {
        return schedulersProvider.get();
    }

    @Override
    public Scheduler getIoScheduler() {
        return schedulerProvider.get();
    }

    @Override
    public Scheduler getUiScheduler() {
        return secondarySchedulerProvider.get();
    }

    @Override
    public void injectApplication(VPApplication vPApplication) {
        injectVPApplication(vPApplication);
    }

    /**
     * Builds a new Retrofit on every call from the base API URL and the shared OkHttpClient. A
     * caller that needs one instance has to keep it.
     */
    @Override
    public Retrofit getRetrofit() {
        return RetrofitFactory.provideRetrofit(NoArgStringFactory.provideString(), okHttpClientProvider.get());
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClientProvider.get();
    }

    @Override
    public DateFormat getDateFormat() {
        return dateFormatProvider.get();
    }

    @Override
    public LastModificationDateStorage getLauncherState() {
        return launcherProvider.get();
    }

    @Override
    public LoginStatusManager getAuthenticator() {
        return authenticationProvider.get();
    }

    @Override
    public MemberValidationStore getSessionManager() {
        return authenticationStateProvider.get();
    }

    @Override
    public com.garrinia.features.deeplink.DeepLinkUri getDeeplinkHandler() {
        return deepLinkHandlerProvider.get();
    }

    @Override
    public RemoteLogger getLogger() {
        return loggerProvider.get();
    }

    @Override
    public LocaleManager getLocale() {
        return localeProvider.get();
    }

    @Override
    public Router getRouter() {
        return routerProvider.get();
    }

    @Override
    public OneTrustInteractor getConsentManager() {
        return oneTrustTrackerProvider.get();
    }

    @Override
    public LorroviaFeedbackManager getFormValidator() {
        return formsProvider.get();
    }

    /**
     * Asks ServerModule directly on every call; no provider here caches the result.
     */
    @Override
    public ServerConfiguration getServerConfiguration() {
        return ServerConfigurationFactory.provideServerConfiguration();
    }

    @Override
    public Application getApplication() {
        return androidApplicationProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public AppLifecycleObserver getAppLifecycleObserver() {
        return appLifecycleObserverProvider.get();
    }

    @Override
    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Builds a new ResourceStrings over the shared Context on every call.
     */
    @Override
    public ResourceStrings getAppUtils() {
        return new ResourceStrings(contextProvider.get());
    }

    @Override
    public HomeIntentFactory getIntentBuilder() {
        return new HomeIntentFactory(routerProvider.get());
    }

    /**
     * Takes the base API URL from NoArgStringFactory, runs it through
     * ServerModule.overrideBaseApiUrl, and returns that result.
     */
    @Override
    public String getApiKey() {
        return ArgStringFactory.provideString(NoArgStringFactory.provideString());
    }

    @Override
    public ThemeSettings getTheme() {
        // Builds ThemeSettings from the Context on every call; nothing caches it.
        return ThemeFactory.provideTheme(contextProvider.get());
    }

    @Override
    public App getAppInfo() {
        return vpCoreApp;
    }

    @Override
    public Scheme getDeeplinkScheme() {
        return schemeProvider.get();
    }

    /**
     * Returns the int that SiteIdProvider derives from the shared MemberValidationStore.
     */
    @Override
    public int getVersionCode() {
        return SiteIdProvider.INSTANCE.getSiteId(authenticationStateProvider.get());
    }

    @Override
    public String getVersionName() {
        // Returns the string from ServerEndpointFactory.provideEndpoint.
        return ServerEndpointFactory.provideEndpoint();
    }

    /**
     * Builds a new initializer set, stores it on the given instance, and returns that same
     * instance.
     */
    public final VPApplication injectVPApplication(VPApplication instance) {
        VPApplication_MembersInjector.injectAppInitializers(instance, provideAppInitializers());
        return instance;
    }

    /**
     * ImmutableSet iterates in the listed order, so this list fixes the order in which the
     * initializers come back. Each call creates new initializer objects, including a new member
     * set through createAuthInitializer.
     */
    public final Set<AppInitializer> provideAppInitializers() {
        return ImmutableSet.of(new TimberInitializer(), new ProviderInstallerInitializer(), new NightModeInitializer(),
                new MapsInitializer(), new ThreeTenInitializer(), new DependencyInitializer(),
                new ImageCacheInitializer(), createLocaleInitializer(),
                createAuthInitializer(), createConfigInitializer(), createTrackingInitializer(),
                new PlacesInitializer(), new LifecycleObserverInitializer(), new AccengageInitializer(),
                new TranslationInitializer(), createFormsHelper(), new RouteInitializer());
    }

    /**
     * Creates new objects on every call; ImmutableSet keeps them in this order.
     */
    public final Set<MemberStatusInitializer> provideMemberInitializers() {
        return ImmutableSet.of(new AirshipInitializer(), new LogoutInitializer(),
                new SessionInitializer(), createMemberStatusInitializer(),
                createMemberFormsInitializer());
    }

    /**
     * Each setter throws NullPointerException at once on null. build() throws
     * IllegalStateException naming the class of any input that was never set.
     */
    public static final class Builder implements ApplicationComponent.Builder {
        public VPApplication application;

        public AppConfig appConfig;

        public App vpCoreApp;

        @Override
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(application, VPApplication.class);
            Preconditions.checkBuilderRequirement(appConfig, AppConfig.class);
            Preconditions.checkBuilderRequirement(vpCoreApp, App.class);
            return new ApplicationComponentImpl(application, appConfig, vpCoreApp);
        }

        @Override
        public Builder setApplication(VPApplication application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder setAppConfig(AppConfig appConfig) {
            this.appConfig = Preconditions.checkNotNull(appConfig);
            return this;
        }

        @Override
        public Builder setAppInfo(App vpCoreApp) {
            this.vpCoreApp = Preconditions.checkNotNull(vpCoreApp);
            return this;
        }
    }
}

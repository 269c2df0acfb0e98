/*
 * Builds the object graph for the account communication screens and injects it into their
 * fragments. ComponentBuilder takes a MemberComponent, creates a new CommunicationsModule and
 * hands both to the constructor, which calls initialize once to assign every Provider field. The
 * nested Provider classes pull values from the member component on each get(), and the factory
 * calls in initialize turn those into two Retrofit services, the partners and tracking chain, and
 * three view model providers. Each public inject method forwards to a helper that sets the
 * fragment's fields through its static injector and reads further values straight from the member
 * component.
 */
package com.dornero.features.account.communication;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornero.features.account.communication.brands.BrandAlertsFragment;
import com.dornero.features.account.communication.brands.BrandAlertsFragmentInjector;
import com.dornero.features.account.communication.notifications.EmailMobileNotificationsFragment;
import com.dornero.features.account.communication.notifications.EmailMobileNotificationsFragmentMembersInjector;
import com.dornero.features.account.communication.notifications.EmailMobileNotificationsRetrofitService;
import com.dornero.features.account.communication.notifications.EmailMobileNotificationsViewModelFactory;
import com.dornero.features.account.communication.notifications.NotificationSettingsViewModel;
import com.dornero.features.account.communication.other.OtherCommunicationsFragment;
import com.dornero.features.account.communication.other.OtherCommunicationsFragmentMembersInjector;
import com.dornero.features.account.communication.other.OtherCommunicationsViewModelFactory;
import com.dornero.features.account.communication.other.SubscriptionViewModel;
import com.dornero.features.account.communication.survey.SurveyViewModel;
import com.dornero.features.account.communication.survey.UnsubscribeSurveyFragment;
import com.dornero.features.account.communication.survey.UnsubscribeSurveyFragmentMembersInjector;
import com.dornero.features.account.communication.survey.UnsubscribeSurveyViewModelFactory;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.alerts.AlertsService;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.partners.CacheModificationPreferences;
import com.garrinia.features.partners.GsonFactory;
import com.garrinia.features.partners.PartnersCache;
import com.garrinia.features.partners.PartnersRepository;
import com.garrinia.features.partners.PartnersRepositoryFactory;
import com.garrinia.features.partners.PartnersSettingsService;
import com.garrinia.features.partners.PartnersSettingsServiceFactory;
import com.garrinia.features.partners.PartnersSettingsUseCaseFactory;
import com.garrinia.features.partners.PartnersPreferencesStoreFactory;
import com.garrinia.features.partners.SharedPreferencesFactory;
import com.garrinia.features.partners.time.CacheFreshnessChecker;
import com.garrinia.features.partners.time.PreferencesTimeProvider;
import com.garrinia.features.partners.time.SystemTimeProviderFactory;
import com.garrinia.features.partners.time.TimeCoordinatorFactory;
import com.garrinia.features.partners.time.TimeSourceFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;
import com.garrinia.tracking.AdotInitializationTracker;
import com.garrinia.tracking.AdotPartnersInitializer;
import com.garrinia.tracking.PartnersTrackingFactory;
import com.garrinia.tracking.TrackingServiceFactory;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The suppression covers the raw new ViewModelFactory(...) calls in the create*ViewModelFactory
 * methods, whose generic type is fixed only by their declared return types.
 */
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class CommunicationComponentImpl implements CommunicationComponent {
	public final CommunicationComponentImpl selfComponent = this;
	// Three Retrofit sources, each read from a different member accessor: this one from
	// getBaseRetrofit for the communications service, emailMobileRetrofitProvider from getRetrofit
	// for the notifications service, and partnersRetrofitProvider from getRetrofitClient for the
	// partners settings service. Swapping them sends those calls through whatever the other
	// accessor returns.
	public Provider<Retrofit> communicationsRetrofitProvider;
	public Provider<Retrofit> emailMobileRetrofitProvider;
	public Provider<Retrofit> partnersRetrofitProvider;
	public Provider<Context> context;
	public Provider<SharedPreferences> sharedPreferences;
	public Provider<SchedulersProvider> schedulersProvider;
	// Shared by the survey, notification settings and subscription view model providers, so a
	// change to how this service is built affects all three screens.
	public Provider<CommunicationsRetrofitService> communicationsRetrofitService;
	public Provider<EmailMobileNotificationsRetrofitService> emailMobileNotificationsRetrofitService;
	public Provider<AlertsService> alertsService;
	public Provider<LocaleManager> localeProvider;
	public Provider<NotificationSettingsViewModel> emailMobileNotificationsViewModel;
	public Provider<PartnersSettingsService> partnersSettingsService;
	// These five fields form a chain assigned in initialize: the cache and preferences store come
	// from the Context, the two time fields build on the store, and partnersAggregator combines
	// the settings service, cache, freshness checker and store.
	public Provider<PartnersCache> partnersRepository;
	public Provider<CacheModificationPreferences> partnersLocalStore;
	public Provider<PreferencesTimeProvider> partnersTimeHelper;
	public Provider<CacheFreshnessChecker> partnersTimeFormatter;
	public Provider<PartnersRepository> partnersAggregator;
	public Provider<AdotInitializationTracker> trackingEventSender;
	public Provider<AdotPartnersInitializer> trackingHelper;
	public Provider<SubscriptionViewModel> otherCommunicationsViewModel;
	public Provider<SurveyViewModel> unsubscribeSurveyDataSource;
	// Kept after construction because the inject helpers and createIntentBuilder call its
	// accessors directly at injection time instead of going through the Provider fields.
	public final MemberComponent memberComponent;

	// The member component field is assigned before initialize, and the constructor calls
	// initialize once, so the provider graph is wired once per component and reused by every later
	// injection.
	public CommunicationComponentImpl(CommunicationsModule communicationsModuleParam,
	                                  MemberComponent memberComponentParam) {
		this.memberComponent = memberComponentParam;
		initialize(communicationsModuleParam, memberComponentParam);
	}

	// setMemberComponent must be called before build(); otherwise build() fails in
	// checkBuilderRequirement before any provider is wired.
	public static CommunicationComponent.Builder builder() {
		return new ComponentBuilder();
	}

	// Each public inject method only forwards to its matching helper; the helper returns the
	// fragment, but the interface method discards it.
	@Override
	public void injectMyCommunicationsFragment(
			MyCommunicationsFragment fragment) {
		injectMyCommunicationsFragment2(fragment);
	}

	@Override
	public void injectOtherCommunicationsFragment(
			OtherCommunicationsFragment fragment) {
		injectOtherCommunicationsFragment2(fragment);
	}

	@Override
	public void injectBrandAlertsFragment(BrandAlertsFragment fragment) {
		injectBrandAlertsFragment2(fragment);
	}

	@Override
	public void injectEmailMobileNotificationsFragment(
			EmailMobileNotificationsFragment fragment) {
		injectEmailMobileNotificationsFragment2(fragment);
	}

	@Override
	public void injectUnsubscribeSurveyFragment(UnsubscribeSurveyFragment fragment) {
		injectUnsubscribeSurveyFragment2(fragment);
	}

	// Assignment order is a rule here: every field is set before the first factory that receives
	// it, because a field read earlier is still null and that null would be passed to the factory.
	// For example, context is assigned before partnersRepository, sharedPreferences,
	// trackingEventSender and trackingHelper read it, and partnersLocalStore before
	// partnersTimeHelper and partnersAggregator use it.
	public final void initialize(final CommunicationsModule communicationsModuleParam,
	                             final MemberComponent memberComponentParam) {
		// Nothing in initialize wraps a provider in a cache, so each get() on
		// communicationsRetrofitService asks the module for a service again, using a Retrofit
		// freshly read from getBaseRetrofit.
		this.communicationsRetrofitProvider = new DefaultRetrofitProvider(memberComponentParam);
		this.communicationsRetrofitService = CommunicationsRetrofitServiceFactory.create(
				communicationsModuleParam, this.communicationsRetrofitProvider);
		this.schedulersProvider = new SchedulersProviderProvider(memberComponentParam);
		// Local alias of the shared service provider, passed to all three view model factories
		// below.
		Provider<CommunicationsRetrofitService> communicationsRetrofitServiceProvider = this.communicationsRetrofitService;
		this.unsubscribeSurveyDataSource = UnsubscribeSurveyViewModelFactory.create(
				communicationsRetrofitServiceProvider,
				this.schedulersProvider);
		this.emailMobileRetrofitProvider = new AltRetrofitProvider(memberComponentParam);
		this.emailMobileNotificationsRetrofitService = EmailMobileNotificationsRetrofitServiceFactory.create(
				communicationsModuleParam, this.emailMobileRetrofitProvider);
		this.alertsService = new AlertsServiceProvider(memberComponentParam);
		this.localeProvider = new LocaleProvider(memberComponentParam);
		// The notification settings view model takes both Retrofit services, alerts, locale and
		// schedulers, so all five providers must already be assigned at this point.
		this.emailMobileNotificationsViewModel = EmailMobileNotificationsViewModelFactory.create(
				communicationsRetrofitServiceProvider, emailMobileNotificationsRetrofitService,
				this.alertsService, this.localeProvider, this.schedulersProvider);
		this.partnersRetrofitProvider = new RetrofitProvider(memberComponentParam);
		this.partnersSettingsService = PartnersSettingsServiceFactory.create(
				this.partnersRetrofitProvider);
		this.context = new ContextProvider(memberComponentParam);
		// GsonFactory.create() and, further down, SystemTimeProviderFactory.create() take no
		// inputs, so only the context dependency limits where these lines can move.
		this.partnersRepository =
				PartnersRepositoryFactory.create(this.context, GsonFactory.create());
		this.sharedPreferences = SharedPreferencesFactory.create(this.context);
		this.partnersLocalStore =
				PartnersPreferencesStoreFactory.create(this.sharedPreferences);
		this.partnersTimeHelper = TimeSourceFactory.create(this.partnersLocalStore);
		this.partnersTimeFormatter = TimeCoordinatorFactory.create(
				SystemTimeProviderFactory.create(), this.partnersTimeHelper);
		Provider<PartnersSettingsService> partnersSettingsServiceProvider =
				this.partnersSettingsService;
		Provider<PartnersCache> partnersRepositoryProvider = this.partnersRepository;
		Provider<CacheFreshnessChecker> partnersTimeFormatterProvider =
				this.partnersTimeFormatter;
		// partnersAggregator feeds both trackingHelper and otherCommunicationsViewModel, so it has
		// to be built before either of them.
		this.partnersAggregator = PartnersSettingsUseCaseFactory.create(
				partnersSettingsServiceProvider, partnersRepositoryProvider,
				partnersTimeFormatterProvider, this.partnersLocalStore);
		this.trackingEventSender = TrackingServiceFactory.create(this.context,
				AnalyticsFactory.getInstance());
		this.trackingHelper = PartnersTrackingFactory.create(this.context,
				this.partnersAggregator, this.trackingEventSender);
		// Last in the chain: the subscription view model depends on the communications service,
		// partnersAggregator, trackingHelper and schedulers, all assigned above.
		this.otherCommunicationsViewModel = OtherCommunicationsViewModelFactory.create(
				communicationsRetrofitServiceProvider, this.partnersAggregator,
				this.trackingHelper,
				this.schedulersProvider);
	}

	// Member component values pass through Preconditions.checkNotNullFromComponent, which fails fast when a member component accessor
	// returns null.
	public final BrandAlertsFragment injectBrandAlertsFragment2(BrandAlertsFragment instance) {
		// Unlike the other fragments, this one takes nothing from the Provider fields: features
		// come from the static module method, a new LauncherErrorHandler is made on each call, and
		// every other value is read from the member component at injection time.
		BrandAlertsFragmentInjector.injectBrandAlertsFeatures(instance,
				BrandAlertsFeaturesFactory.provideBrandAlertsFeatures());
		BrandAlertsFragmentInjector.injectAlertsService(instance,
				Preconditions.checkNotNullFromComponent(this.memberComponent.getAlertsService()));
		BrandAlertsFragmentInjector.injectDataSource(instance,
				Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberLocalStore()));
		BrandAlertsFragmentInjector.injectSubscribeScheduler(instance,
				Preconditions.checkNotNullFromComponent(this.memberComponent.getIoScheduler()));
		BrandAlertsFragmentInjector.injectObserveScheduler(instance,
				Preconditions.checkNotNullFromComponent(this.memberComponent.getUiScheduler()));
		BrandAlertsFragmentInjector.injectLauncherHelper(instance, new LauncherErrorHandler());
		BrandAlertsFragmentInjector.injectRouter(instance,
				Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
		return instance;
	}

	public final MyCommunicationsFragment injectMyCommunicationsFragment2(
			MyCommunicationsFragment instance) {
		// The locale is read from the member component each time a fragment is injected, not held
		// by the component.
		MyCommunicationsFragmentMembersInjector.injectLocale(instance,
				Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
		return instance;
	}

	public final EmailMobileNotificationsFragment injectEmailMobileNotificationsFragment2(
			EmailMobileNotificationsFragment instance) {
		// A new ViewModelFactory is built per injection, but it wraps the same
		// emailMobileNotificationsViewModel provider assigned in initialize.
		EmailMobileNotificationsFragmentMembersInjector.injectViewModel(instance,
				createEmailMobileViewModelFactory());
		EmailMobileNotificationsFragmentMembersInjector.injectRouter(instance,
				Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
		return instance;
	}

	public final OtherCommunicationsFragment injectOtherCommunicationsFragment2(
			OtherCommunicationsFragment instance) {
		// getRouter is called twice per injection here, once for the router field and again inside
		// createIntentBuilder.
		OtherCommunicationsFragmentMembersInjector.injectLocale(instance,
				Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
		OtherCommunicationsFragmentMembersInjector.injectViewModel(instance,
				createOtherCommunicationsViewModelFactory());
		OtherCommunicationsFragmentMembersInjector.injectRouter(instance,
				Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
		OtherCommunicationsFragmentMembersInjector.injectIntentBuilder(instance,
				createIntentBuilder());
		return instance;
	}

	public final UnsubscribeSurveyFragment injectUnsubscribeSurveyFragment2(
			UnsubscribeSurveyFragment instance) {
		// Only the view model factory is injected; it wraps unsubscribeSurveyDataSource, which
		// depends on the communications service and schedulers.
		UnsubscribeSurveyFragmentMembersInjector.injectViewModel(instance,
				createUnsubscribeSurveyViewModelFactory());
		return instance;
	}

	// Returns a new MiscIntentBuilder on every call, built around the router the member component
	// returns at that moment.
	public final MiscIntentBuilder createIntentBuilder() {
		return new MiscIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
	}

	// Each of these three methods wraps the same Provider field in a new ViewModelFactory per
	// call.
	public final ViewModelFactory<NotificationSettingsViewModel> createEmailMobileViewModelFactory() {
		return new ViewModelFactory(this.emailMobileNotificationsViewModel);
	}

	public final ViewModelFactory<SubscriptionViewModel> createOtherCommunicationsViewModelFactory() {
		return new ViewModelFactory(this.otherCommunicationsViewModel);
	}

	public final ViewModelFactory<SurveyViewModel> createUnsubscribeSurveyViewModelFactory() {
		return new ViewModelFactory(this.unsubscribeSurveyDataSource);
	}

	// Each nested Provider class keeps the member component and calls its accessor only inside
	// get(), so values are read when a factory asks for them, not when initialize runs; a null
	// from the accessor throws at that point. This one backs partnersRetrofitProvider via
	// getRetrofitClient.
	public static final class RetrofitProvider implements Provider<Retrofit> {
		public final MemberComponent memberComponent;

		public RetrofitProvider(MemberComponent memberComponentParam) {
			this.memberComponent = memberComponentParam;
		}

		@Override
		public Retrofit get() {
			return Preconditions.checkNotNullFromComponent(this.memberComponent.getRetrofitClient());
		}
	}

	// Backs emailMobileRetrofitProvider, reading getRetrofit.
	public static final class AltRetrofitProvider implements Provider<Retrofit> {
		public final MemberComponent memberComponent;

		public AltRetrofitProvider(MemberComponent memberComponentParam) {
			this.memberComponent = memberComponentParam;
		}

		@Override
		public Retrofit get() {
			return Preconditions.checkNotNullFromComponent(this.memberComponent.getRetrofit());
		}
	}

	// Backs communicationsRetrofitProvider, reading getBaseRetrofit.
	public static final class DefaultRetrofitProvider implements Provider<Retrofit> {
		public final MemberComponent memberComponent;

		public DefaultRetrofitProvider(MemberComponent memberComponentParam) {
			this.memberComponent = memberComponentParam;
		}

		@Override
		public Retrofit get() {
			return Preconditions.checkNotNullFromComponent(this.memberComponent.getBaseRetrofit());
		}
	}

	// Backs schedulersProvider, which all three view model providers use.
	public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
		public final MemberComponent memberComponent;

		public SchedulersProviderProvider(MemberComponent memberComponentParam) {
			this.memberComponent = memberComponentParam;
		}

		@Override
		public SchedulersProvider get() {
			return Preconditions.checkNotNullFromComponent(this.memberComponent.getSchedulers());
		}
	}

	public static final class AlertsServiceProvider implements Provider<AlertsService> {
		public final MemberComponent memberComponent;

		public AlertsServiceProvider(MemberComponent memberComponentParam) {
			this.memberComponent = memberComponentParam;
		}

		@Override
		public AlertsService get() {
			return Preconditions.checkNotNullFromComponent(this.memberComponent.getAlertsService());
		}
	}

	public static final class LocaleProvider implements Provider<LocaleManager> {
		public final MemberComponent memberComponent;

		public LocaleProvider(MemberComponent memberComponentParam) {
			this.memberComponent = memberComponentParam;
		}

		@Override
		public LocaleManager get() {
			return Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale());
		}
	}

	// Backs the context field that the partners cache, shared preferences and tracking providers
	// are built from.
	public static final class ContextProvider implements Provider<Context> {
		public final MemberComponent memberComponent;

		public ContextProvider(MemberComponent memberComponentParam) {
			this.memberComponent = memberComponentParam;
		}

		@Override
		public Context get() {
			return Preconditions.checkNotNullFromComponent(this.memberComponent.getContext());
		}
	}

	// memberComponent stays null until setMemberComponent is called; each build() creates a new
	// CommunicationsModule and a new component from the stored member component.
	public static final class ComponentBuilder implements CommunicationComponent.Builder {
		public MemberComponent memberComponent;

		@Override
		public ComponentBuilder setMemberComponent(MemberComponent memberComponent) {
			// Preconditions.checkNotNull rejects a null member component at set time.
			this.memberComponent = Preconditions.checkNotNull(memberComponent);
			return this;
		}

		@Override
		public CommunicationComponent build() {
			Preconditions.checkBuilderRequirement(this.memberComponent, MemberComponent.class);
			return new CommunicationComponentImpl(new CommunicationsModule(), this.memberComponent);
		}
	}
}

/*
 * Builds the help screens' dependency graph from a member component and injects it into the two
 * contact form fragments and the help selector activity. The constructor stores the member
 * component and runs initialize, which chains providers. Small adapters read Retrofit instances,
 * the version name, schedulers and the member scope cache from the member component. Service
 * factories turn those into Retrofit services, and view model factories consume the services. The
 * public inject methods delegate to populate methods, which push these values, wrapped in
 * ViewModelFactory instances, into the target objects. builder() returns HelpComponentBuilder,
 * which checks for a member component before constructing the graph.
 */
package com.garrinia.help.injection;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.base.DrawerActivityMembersInjector;
import com.garrinia.features.base.ToolbarBaseActivityMembersInjector;
import com.garrinia.help.CachedChatFeatureConfigurationRepository;
import com.garrinia.help.ChatViewModel;
import com.garrinia.help.ContactFormRepositoryFactory;
import com.garrinia.help.HelpSelectorActivity;
import com.garrinia.help.HelpSelectorInjector;
import com.garrinia.help.HelpSelectorViewModelFactory;
import com.garrinia.help.contactform.helpform.ContactFormViewModel;
import com.garrinia.help.contactform.helpform.HelpContactFormFragment;
import com.garrinia.help.contactform.helpform.HelpContactFormFragment_MembersInjector;
import com.garrinia.help.contactform.helpform.HelpViewModel_Factory;
import com.garrinia.help.contactform.network.HelpRetrofitService;
import com.garrinia.help.contactform.network.PostsalesConfigRetrofitService;
import com.garrinia.help.contactform.network.PostsalesRetrofitService;
import com.garrinia.help.contactform.pastorder.PastOrderContactFormFragment;
import com.garrinia.help.contactform.pastorder.PastOrderContactFormFragment_MembersInjector;
import com.garrinia.help.contactform.pastorder.PastOrderViewModel;
import com.garrinia.help.contactform.pastorder.PastOrderViewModel_Factory;
import com.garrinia.member.cache.MemberScopeCache;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.vpcore.tracking.CrashReporter;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class HelpComponentImpl implements HelpComponent {

	/**
	 * Reads getBaseRetrofit rather than getRetrofit; only the help service is built on it, while
	 * both postsales services use retrofitProvider.
	 */
	public Provider<Retrofit> secondaryRetrofitProvider;
	public Provider<HelpRetrofitService> helpRetrofitService;
	public Provider<Retrofit> retrofitProvider;
	public Provider<String> versionNameProvider;
	public Provider<PostsalesRetrofitService> postsalesRetrofitService;
	public Provider<SchedulersProvider> schedulersProvider;
	public Provider<ContactFormViewModel> helpFormPresenterProvider;
	public Provider<PastOrderViewModel> pastOrderPresenterProvider;
	public Provider<MemberScopeCache> memberScopeCacheProvider;
	public Provider<PostsalesConfigRetrofitService> postsalesConfigRetrofitService;
	public Provider<CachedChatFeatureConfigurationRepository> chatConfigurationRepositoryProvider;
	public Provider<ChatViewModel> helpSelectorPresenterProvider;

	public final MemberComponent memberComponent;

	public final HelpComponentImpl self = this;

	public HelpComponentImpl(MemberComponent memberComponent) {
		this.memberComponent = memberComponent;
		initialize(memberComponent);
	}

	/**
	 * Each factory receives the provider objects held in the fields at the moment it is created,
	 * so a field must be assigned before any line that passes it on; moving the schedulersProvider
	 * assignment below the view model factories would hand them null. The help form and past order
	 * view model factories share the same helpRetrofitService and schedulersProvider instances.
	 */
	public final void initialize(MemberComponent memberComponent) {
		this.secondaryRetrofitProvider = new SecondaryRetrofitProvider(memberComponent);
		this.helpRetrofitService = HelpRetrofitServiceFactory.create(secondaryRetrofitProvider);
		this.retrofitProvider = new RetrofitProvider(memberComponent);
		this.versionNameProvider = new StringProvider(memberComponent);
		this.postsalesRetrofitService = PostsalesRetrofitServiceFactory.create(retrofitProvider, versionNameProvider);
		this.schedulersProvider = new SchedulersProviderImpl(memberComponent);
		this.helpFormPresenterProvider = HelpViewModel_Factory.create(helpRetrofitService, postsalesRetrofitService, schedulersProvider);
		this.pastOrderPresenterProvider = PastOrderViewModel_Factory.create(helpRetrofitService, schedulersProvider);
		this.memberScopeCacheProvider = new MemberScopeCacheProvider(memberComponent);
		this.postsalesConfigRetrofitService = PostsalesConfigRetrofitServiceFactory.create(retrofitProvider);
		this.chatConfigurationRepositoryProvider = ContactFormRepositoryFactory.create(memberScopeCacheProvider, postsalesConfigRetrofitService);
		this.helpSelectorPresenterProvider = HelpSelectorViewModelFactory.create((Provider) chatConfigurationRepositoryProvider, schedulersProvider);
	}

	/**
	 * setMemberComponent must be called on the returned builder before build, otherwise build
	 * throws.
	 */
	public static HelpComponent.Builder builder() {
		return new HelpComponentBuilder();
	}

	/**
	 * Returns the same fragment it received, after setting a fresh ViewModelFactory over
	 * helpFormPresenterProvider and then the member component's router.
	 */
	public final HelpContactFormFragment populateHelpContactForm(HelpContactFormFragment instance) {
		HelpContactFormFragment_MembersInjector.injectViewModelFactory(instance, helpFormViewModel());

		// Preconditions.checkNotNullFromComponent fails fast if the member component returns null for the router.
		HelpContactFormFragment_MembersInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
		return instance;
	}

	/**
	 * Creates a new factory on every call; only the provider it wraps is shared between calls.
	 */
	public final ViewModelFactory<ContactFormViewModel> helpFormViewModel() {
		return new ViewModelFactory<>(helpFormPresenterProvider);
	}

	/**
	 * Sets only the view model factory; unlike the help contact form, no router is injected here.
	 */
	public final PastOrderContactFormFragment populatePastOrderFragment(PastOrderContactFormFragment instance) {
		PastOrderContactFormFragment_MembersInjector.injectViewModelFactory(instance, pastOrderViewModel());
		return instance;
	}

	/**
	 * Fills the drawer base members first, then the toolbar base members, then the selector view
	 * model factory. Each value taken from the member component passes through
	 * checkNotNullFromComponent, so a null throws NullPointerException and leaves the later
	 * members unset. The data source, both intent builders and the CrashReporter are constructed
	 * anew for each activity instead of coming from the member component.
	 */
	public final HelpSelectorActivity populateHelpSelectorActivity(HelpSelectorActivity instance) {
		DrawerActivityMembersInjector.injectDataSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
		DrawerActivityMembersInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator()));
		DrawerActivityMembersInjector.injectRepository(instance, createDataSource());
		DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberInformationInteractor()));
		DrawerActivityMembersInjector.injectResetCartInteractor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getResetCartInteractor()));
		DrawerActivityMembersInjector.injectLocaleManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
		DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
		DrawerActivityMembersInjector.injectAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()));
		DrawerActivityMembersInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
		// Two separate values: injectIntentFactory receives the member component's own intent
		// builder, while injectIntentBuilder below receives a HelpIntentBuilder created here
		// around the router.
		DrawerActivityMembersInjector.injectIntentFactory(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
		DrawerActivityMembersInjector.injectIntentBuilder(instance, createIntentBuilder());
		DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostsalesIntentBuilder());
		ToolbarBaseActivityMembersInjector.injectThemeManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getTheme()));
		ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getCartToolbarDelegate()));

		HelpSelectorInjector.injectViewModel(instance, helpSelectorViewModel());
		return instance;
	}

	public final ViewModelFactory<PastOrderViewModel> pastOrderViewModel() {
		return new ViewModelFactory<>(pastOrderPresenterProvider);
	}

	public final ViewModelFactory<ChatViewModel> helpSelectorViewModel() {
		return new ViewModelFactory<>(helpSelectorPresenterProvider);
	}

	/**
	 * Both intent builder methods wrap the same router from the member component, creating a new
	 * builder per call.
	 */
	public final OrdersIntentBuilder createPostsalesIntentBuilder() {
		return new OrdersIntentBuilder(dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
	}

	public final HelpIntentBuilder createIntentBuilder() {
		return new HelpIntentBuilder(dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
	}

	/**
	 * Combines the member component's context and locale; either one being null throws
	 * NullPointerException.
	 */
	public final RegistrationInfoDataSource createDataSource() {
		return new RegistrationInfoDataSource(dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getContext()), dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
	}

	/**
	 * The inject methods discard the populate methods' return values, because injection works by
	 * mutating the object passed in.
	 */
	@Override
	public void injectPastOrderFragment(PastOrderContactFormFragment fragment) {
		populatePastOrderFragment(fragment);
	}

	@Override
	public void injectHelpSelectorActivity(HelpSelectorActivity activity) {
		populateHelpSelectorActivity(activity);
	}

	@Override
	public void injectHelpContactFormFragment(HelpContactFormFragment fragment) {
		populateHelpContactForm(fragment);
	}

	/**
	 * Holds the member component until build; the field stays null until setMemberComponent runs.
	 */
	public static final class HelpComponentBuilder implements HelpComponent.Builder {

		public MemberComponent memberComponent;

		@Override
		public HelpComponentBuilder setMemberComponent(MemberComponent memberComponent) {
			// Rejects null at once with NullPointerException, so build can never see a null that
			// was passed explicitly.
			this.memberComponent = dagger.internal.Preconditions.checkNotNull(memberComponent);
			return this;
		}

		@Override
		public HelpComponent build() {
			// Throws IllegalStateException naming MemberComponent when the setter was never
			// called.
			dagger.internal.Preconditions.checkBuilderRequirement(this.memberComponent, MemberComponent.class);
			return new HelpComponentImpl(memberComponent);
		}

	}

	/**
	 * Supplies the app version name to PostsalesRetrofitServiceFactory, asking the member
	 * component on each get rather than keeping the value.
	 */
	public static final class StringProvider implements javax.inject.Provider<String> {
		public final MemberComponent memberComponent;

		public StringProvider(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public String get() {
			return dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getVersionName());
		}
	}

	/**
	 * Like the other nested providers, it delegates to the member component on every get and
	 * throws NullPointerException when that returns null.
	 */
	public static final class SchedulersProviderImpl implements javax.inject.Provider<SchedulersProvider> {
		public final MemberComponent memberComponent;

		public SchedulersProviderImpl(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public SchedulersProvider get() {
			return dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
		}
	}

	/**
	 * Source of getRetrofit, used for the postsales and postsales configuration services.
	 */
	public static final class RetrofitProvider implements javax.inject.Provider<retrofit2.Retrofit> {
		public final MemberComponent memberComponent;

		public RetrofitProvider(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public Retrofit get() {
			return dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit());
		}
	}

	/**
	 * Source of getBaseRetrofit, used only for the help service.
	 */
	public static final class SecondaryRetrofitProvider implements javax.inject.Provider<retrofit2.Retrofit> {
		public final MemberComponent memberComponent;

		public SecondaryRetrofitProvider(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public Retrofit get() {
			return dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getBaseRetrofit());
		}
	}

	/**
	 * Feeds the chat configuration repository with the member scope cache.
	 */
	public static final class MemberScopeCacheProvider implements javax.inject.Provider<MemberScopeCache> {
		public final MemberComponent memberComponent;

		public MemberScopeCacheProvider(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public MemberScopeCache get() {
			return dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getMemberScopeCache());
		}
	}
}

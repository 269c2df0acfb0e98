/*
 * Builds the object graph for AdotmobPermissionFragment from a MemberComponent, which supplies the
 * Context, Router and Retrofit client. The builder checks that a MemberComponent was set, the
 * constructor runs initialize to create the shared Retrofit provider, and inject then fills the
 * fragment's view-model factory, dialog tracker and router. No object is scoped: every provide
 * method constructs fresh instances on each call, so each injection builds its whole dependency
 * tree anew. Both Retrofit-backed services wrap the same provider in their own DoubleCheck.lazy,
 * so the client is fetched lazily and at most once per service.
 */
package com.garrinia.features.gdpr.adotmob.injection;

import android.content.SharedPreferences;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.gdpr.adotmob.AdotDialogTracker;
import com.garrinia.features.gdpr.adotmob.AdotmobPermissionFragment;
import com.garrinia.features.gdpr.adotmob.AdotmobPermissionFragmentMembersInjector;
import com.garrinia.features.gdpr.adotmob.AdotmobViewModelFactory;
import com.garrinia.features.gdpr.adotmob.service.GdprAdotPopinService;
import com.garrinia.features.partners.CacheModificationPreferences;
import com.garrinia.features.partners.PartnersCache;
import com.garrinia.features.partners.PartnersRepository;
import com.garrinia.features.partners.PartnersSettingsService;
import com.garrinia.features.partners.GsonFactory;
import com.garrinia.features.partners.PartnersSettingsServiceFactory;
import com.garrinia.features.partners.SharedPreferencesFactory;
import com.garrinia.features.partners.time.CacheFreshnessChecker;
import com.garrinia.features.partners.time.PreferencesTimeProvider;
import com.garrinia.features.partners.time.SystemTimeProvider;
import com.garrinia.tracking.AdotInitializationTracker;
import com.garrinia.tracking.AdotPartnersInitializer;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GdprAdotComponentImpl implements GdprAdotComponent {
  public final GdprAdotComponentImpl self = this;

  // Assigned only in initialize and read by the two provide methods that wrap it in
  // DoubleCheck.lazy, so it must be set before any injection, which the constructor ensures.
  public Provider<Retrofit> retrofitProvider;

  public final MemberComponent memberComponent;

  public GdprAdotComponentImpl(MemberComponent memberComponent) {
    this.memberComponent = memberComponent;

    initialize(memberComponent);
  }

  public static GdprAdotComponent.Builder builder() {
    return new GdprAdotComponentBuilder();
  }

  // Asks the MemberComponent for the Retrofit client on every get call and caches nothing itself;
  // a null client raises a NullPointerException through checkNotNullFromComponent.
  public static final class GdprAdotRetrofitProvider implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public GdprAdotRetrofitProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient());
    }
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final MemberComponent memberComponent) {
    this.retrofitProvider = new GdprAdotRetrofitProvider(memberComponent);


  }

  @Override
  public void inject(AdotmobPermissionFragment fragment) {
    injectFragment(fragment);
  }

  // Each call builds a new AdotDialogTracker over the MemberComponent's Context; a null Context
  // fails fast with a NullPointerException.
  public final AdotDialogTracker provideGdprRepository() {
      return new AdotDialogTracker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  public final AdotInitializationTracker provideTrackingHelper() {
      return new AdotInitializationTracker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), new CrashReporter());
  }

  // Top of the graph: the factory takes the popin service, an AdotPartnersInitializer whose
  // repository chain reaches SharedPreferences, Gson and the system clock, and its own new
  // CrashReporter.
  public final AdotmobViewModelFactory provideGdprPresenter() {
      return new AdotmobViewModelFactory(providePopinService(), provideTrackingService(), new CrashReporter());
  }

  // The Context is requested again rather than shared, and the repository and initialization
  // tracker are built fresh, so this tracker's CrashReporter is a separate instance from the
  // view-model factory's.
  public final AdotPartnersInitializer provideTrackingService() {
      return new AdotPartnersInitializer(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), providePartnersRepository(), provideTrackingHelper());
  }

  public final CacheModificationPreferences providePartnersCache() {
      return new CacheModificationPreferences(providePartnersPreferences());
  }

  public final PreferencesTimeProvider providePartnersTimeHelper() {
      return new PreferencesTimeProvider(providePartnersCache());
  }

  public final CacheFreshnessChecker providePartnersTimeProvider() {
      return new CacheFreshnessChecker(new SystemTimeProvider(), providePartnersTimeHelper());
  }

  // A fresh DoubleCheck.lazy wraps retrofitProvider on each call, so creating the popin service
  // does not by itself fetch the Retrofit client; the Lazy resolves it once, on its first get.
  public final GdprAdotPopinService providePopinService() {
    return GdprAdotPopinServiceProvider.providePopinService(dagger.internal.DoubleCheck.lazy(retrofitProvider));
  }

  // If the MemberComponent returns a null router, the NullPointerException is thrown after the
  // view-model factory and dialog tracker are already set on the fragment; the same instance is
  // returned.
  public final AdotmobPermissionFragment injectFragment(AdotmobPermissionFragment instance) {
    AdotmobPermissionFragmentMembersInjector.injectPresenter(instance, provideGdprPresenter());
    AdotmobPermissionFragmentMembersInjector.injectAdotmobHelper(instance, provideGdprRepository());
    AdotmobPermissionFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    return instance;
  }

  public final PartnersCache providePartnersApi() {
      return new PartnersCache(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), GsonFactory.provideGson());
  }

  // providePartnersCache runs twice here, once through the freshness checker's
  // PreferencesTimeProvider and once directly, so the repository holds two distinct
  // CacheModificationPreferences objects.
  public final PartnersRepository providePartnersRepository() {
      return new PartnersRepository(providePartnersSettingsService(), providePartnersApi(),
          providePartnersTimeProvider(), providePartnersCache());
  }

  // Takes its own DoubleCheck.lazy over the shared retrofitProvider, so the settings service and
  // the popin service each resolve the Retrofit client independently.
  public final PartnersSettingsService providePartnersSettingsService() {
    return PartnersSettingsServiceFactory.provideService(dagger.internal.DoubleCheck.lazy(retrofitProvider));
  }

  public final SharedPreferences providePartnersPreferences() {
    return SharedPreferencesFactory.provideSharedPreferences(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  public static final class GdprAdotComponentBuilder implements GdprAdotComponent.Builder {
    public MemberComponent memberComponent;

    @Override
    public GdprAdotComponentBuilder setMemberComponent(MemberComponent memberComponent) {
      // A null MemberComponent is rejected here at once by checkNotNull rather than later at
      // build.
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public GdprAdotComponent build() {
      // Throws IllegalStateException when setMemberComponent was never called, so every built
      // component holds a non-null MemberComponent.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new GdprAdotComponentImpl(memberComponent);
    }
  }
}

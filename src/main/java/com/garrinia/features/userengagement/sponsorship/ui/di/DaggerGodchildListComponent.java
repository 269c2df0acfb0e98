/*
 * Wires and injects the godchild-list screen from a member component supplied through the builder.
 * At construction it links a provider chain that runs from the shared HTTP client through
 * Retrofit, the sponsorship service, the remote store, the repository and the list interactor to
 * the view-model factory provider. The tracker, crash-reporter and scheduler providers join at
 * that last step. Injecting a fragment wraps the final provider in a new ViewModelFactory and
 * assigns it to the fragment. The member component is read only inside provider get calls, so
 * nothing is fetched from it until a view model is requested.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import android.content.Context;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.sponsorship.data.SponsorshipRepository_Factory;
import com.garrinia.features.userengagement.sponsorship.data.SponsorshipRepositoryImpl;
import com.garrinia.features.userengagement.sponsorship.data.mapper.GodchildListMapper_Factory;
import com.garrinia.features.userengagement.sponsorship.data.mapper.SponsorshipMapper_Factory;
import com.garrinia.features.userengagement.sponsorship.domain.GetGodchildListInteractor;
import com.garrinia.features.userengagement.sponsorship.domain.GodchildrenUseCaseFactory;
import com.garrinia.features.userengagement.sponsorship.presentation.GodchildListViewModel;
import com.garrinia.features.userengagement.sponsorship.presentation.SponsorshipViewModelFactory;
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.SponsorshipTrackerImpl;
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.SponsorshipTrackerImpl_Factory;
import com.garrinia.features.userengagement.sponsorship.remote.SponsorshipRemoteDataSourceFactory;
import com.garrinia.features.userengagement.sponsorship.remote.SponsorshipRemoteStoreImpl;
import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipService;
import com.garrinia.features.userengagement.sponsorship.ui.GodchildListFragment;
import com.garrinia.features.userengagement.sponsorship.ui.GodchildListFragmentMembersInjector;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerGodchildListComponent implements GodchildListComponent {
  /**
   * initialize fills each provider field once, and the constructor is its only caller.
   */
  public Provider<GetGodchildListInteractor> useCaseProvider;

  public Provider<GodchildListViewModel> viewModelFactoryProvider;

  public Provider<Context> contextProvider;

  public Provider<SponsorshipTrackerImpl> trackerProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<SponsorshipService> sponsorshipServiceProvider;

  public Provider<SponsorshipRemoteStoreImpl> remoteDataSourceProvider;

  public Provider<SponsorshipRepositoryImpl> repositoryProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public final DaggerGodchildListComponent component = this;

  public DaggerGodchildListComponent(MemberComponent memberComponent) {

    initialize(memberComponent);
  }

  public static GodchildListComponent.Builder builder() {
    return new GodchildListComponentBuilder();
  }

  /**
   * The unchecked suppression covers the raw Provider casts below. Java generics are invariant, so
   * a provider of an Impl type cannot be passed where a provider of its interface is declared
   * without a cast.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final MemberComponent memberComponent) {
    // Steps run in dependency order because each create call captures the field's current value. A
    // field used before it is assigned would be captured as null and would fail only later, on the
    // first get.
    this.okHttpClientProvider = new OkHttpClientProvider(memberComponent);
    // The base URL and client are resolved each time Retrofit is requested, and RetrofitFactory
    // keeps no instance between calls.
    this.retrofitProvider = RetrofitFactory.create(BaseUrlProvider.create(), okHttpClientProvider);
    this.sponsorshipServiceProvider = SponsorshipServiceFactory.create(retrofitProvider);
    this.remoteDataSourceProvider =
        SponsorshipRemoteDataSourceFactory.create(sponsorshipServiceProvider);
    // The repository factory receives the remote store plus both mapper factories, the same three
    // inputs the sponsorship component supplies.
    this.repositoryProvider =
        SponsorshipRepository_Factory.create(
                (Provider) remoteDataSourceProvider, GodchildListMapper_Factory.create(), SponsorshipMapper_Factory.create());
    // The cast is needed because repositoryProvider is typed to SponsorshipRepositoryImpl, while
    // GodchildrenUseCaseFactory.create accepts a provider of the SponsorshipRepository interface.
    this.useCaseProvider = GodchildrenUseCaseFactory.create((Provider) repositoryProvider);
    this.contextProvider = new ContextProvider(memberComponent);
    this.trackerProvider = SponsorshipTrackerImpl_Factory.create(contextProvider);
    this.schedulersProvider = new SchedulersProviderProvider(memberComponent);
    // This is the last link in the chain. The tracker provider is cast because its Impl type
    // differs from the SponsorshipTracker parameter, and the crash-reporter provider comes from
    // AnalyticsFactory rather than the member component.
    this.viewModelFactoryProvider =
        SponsorshipViewModelFactory.create(
                useCaseProvider,
                (Provider) trackerProvider,
                AnalyticsFactory.getInstance(),
                schedulersProvider);
  }

  @Override
  public void inject(GodchildListFragment fragment) {
    injectGodchildListFragment(fragment);
  }

  /**
   * Returns the same fragment after the assignment. Each injection builds a new ViewModelFactory,
   * but all of them share viewModelFactoryProvider.
   */
  public final GodchildListFragment injectGodchildListFragment(GodchildListFragment instance) {
    GodchildListFragmentMembersInjector.injectViewModelFactory(
        instance, viewModelFactory());
    return instance;
  }

  public final ViewModelFactory<GodchildListViewModel> viewModelFactory() {
    return new ViewModelFactory<GodchildListViewModel>(viewModelFactoryProvider);
  }

  /**
   * Adapts the member component's HTTP client accessor to a Provider, reading it on every get. A
   * null result fails with a NullPointerException.
   */
  public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
    public final MemberComponent memberComponent;

    public OkHttpClientProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getOkHttpClient());
    }
  }

  public static final class ContextProvider implements Provider<Context> {
    public final MemberComponent memberComponent;

    public ContextProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
    }
  }

  public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
    public final MemberComponent memberComponent;

    public SchedulersProviderProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
    }
  }

  /**
   * Holds the required member component. setMemberComponent rejects null at once, and build throws
   * IllegalStateException if the setter was never called.
   */
  public static final class GodchildListComponentBuilder implements GodchildListComponent.Builder {
    public MemberComponent memberComponent;

    @Override
    public GodchildListComponentBuilder setMemberComponent(MemberComponent memberComponent) {
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public GodchildListComponent build() {
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new DaggerGodchildListComponent(memberComponent);
    }
  }
}

/*
 * Wires the object graph for the pickup point activity and its list and map fragments. initialize
 * builds a chain of providers once; the inject calls then fill the activity and fragments with a
 * toolbar delegate and ViewModelFactory wrappers over those providers. Outside dependencies
 * (Retrofit, Context, schedulers, cart, cache, router, application) are pulled from the
 * MemberComponent on demand and checked for null. Services, trackers and view models are rebuilt
 * on each request. Repositories, use cases, the marker factory and the interactors are memoized
 * per component instance, so view models built by one component share them.
 */
package com.dornero.pickuppoint.ui.di;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.dornero.orderpipe.common.view.TimerStatusProvider;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateFactory;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateImpl;
import com.dornero.pickuppoint.data.di.CheckoutRepositoryFactory;
import com.dornero.pickuppoint.data.di.CheckoutServiceFactory;
import com.dornero.pickuppoint.data.di.PickUpPointRepositoryFactory;
import com.dornero.pickuppoint.data.di.PickupPointModule;
import com.dornero.pickuppoint.data.di.PickupPointServiceFactory;
import com.dornero.pickuppoint.data.remote.CheckoutService;
import com.dornero.pickuppoint.data.remote.PickupPointService;
import com.dornero.pickuppoint.domain.CheckoutInteractorFactory;
import com.dornero.pickuppoint.domain.CheckoutUseCaseImpl;
import com.dornero.pickuppoint.domain.PickUpPointUseCaseImpl;
import com.dornero.pickuppoint.domain.PickUpPointUseCaseImplFactory;
import com.dornero.pickuppoint.domain.abstraction.GoogleMapIconMarkerFactory;
import com.dornero.pickuppoint.domain.abstraction.usecase.CheckoutUseCase;
import com.dornero.pickuppoint.domain.abstraction.usecase.GoogleMapInteractor;
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointInteractor;
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointUseCase;
import com.dornero.pickuppoint.domain.respository.CheckoutRepository;
import com.dornero.pickuppoint.domain.respository.PickUpPointRespository;
import com.dornero.pickuppoint.presentation.MapPresenterFactory;
import com.dornero.pickuppoint.presentation.PickUpPointListPresenterFactory;
import com.dornero.pickuppoint.presentation.PickUpPointMapViewModel;
import com.dornero.pickuppoint.presentation.PickUpPointPresenterFactory;
import com.dornero.pickuppoint.presentation.PickUpPointViewModel;
import com.dornero.pickuppoint.presentation.PickUpPointViewModel2;
import com.dornero.pickuppoint.presentation.maps.di.GoogleMapIconMarkerFactoryFactory;
import com.dornero.pickuppoint.presentation.maps.di.GoogleMapInteractorFactory;
import com.dornero.pickuppoint.presentation.maps.di.MapsModule;
import com.dornero.pickuppoint.presentation.maps.di.PickUpPointInteractorFactory;
import com.dornero.pickuppoint.presentation.tracking.PickupPointErrorEventTrackerImpl;
import com.dornero.pickuppoint.presentation.tracking.PickupPointErrorTrackerFactory;
import com.dornero.pickuppoint.presentation.tracking.PickupPointEventTrackerImpl;
import com.dornero.pickuppoint.presentation.tracking.PickupPointTrackerFactory;
import com.dornero.pickuppoint.ui.PickUpPointActivity;
import com.dornero.pickuppoint.ui.PickUpPointActivityMembersInjector;
import com.dornero.pickuppoint.ui.PickUpPointListFragment;
import com.dornero.pickuppoint.ui.PickUpPointListFragmentMembersInjector;
import com.dornero.pickuppoint.ui.PickUpPointMapFragment;
import com.dornero.pickuppoint.ui.PickUpPointMapFragmentMembersInjector;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.manager.abtesting.CartAbTestChecker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickUpPointComponentImpl implements PickUpPointComponent {
  // Source of every outside dependency. The provider classes and the toolbar methods call it on
  // each request rather than keeping its values.
  public final MemberComponent memberComponent;

  // Used only by toolbarDelegate(), where it is handed to NoSolidToolbarDelegateFactory for each
  // new delegate.
  public final Lifecycle lifecycle;

  public final PickUpPointComponentImpl self = this;

  // Provider fields are assigned only in initialize and stay null until it runs.
  public Provider<Retrofit> retrofitProvider;

  public Provider<PickupPointService> pickupPointServiceProvider;

  public Provider<PickUpPointRespository> pickUpPointRepositoryProvider;

  // Unscoped factory for the concrete use case. Within this class it is read only when wrapped
  // into pickUpPointUseCaseProvider, which memoizes it.
  public Provider<PickUpPointUseCaseImpl> pickUpPointDomain;

  public Provider<PickUpPointUseCase> pickUpPointUseCaseProvider;

  public Provider<Context> contextProvider;

  // Tracker providers are unscoped: each get() constructs a new tracker from the Context current
  // at that moment.
  public Provider<PickupPointEventTrackerImpl> pickupPointEventTrackerProvider;

  public Provider<PickupPointErrorEventTrackerImpl> pickupPointErrorTrackerProvider;

  public Provider<SchedulersProvider> schedulersProviderProvider;

  // Not wrapped in DoubleCheck, unlike the use case it depends on.
  public Provider<PickUpPointViewModel2> activityViewModelProvider;

  public Provider<GoogleMapIconMarkerFactory> googleMapIconMarkerFactoryProvider;

  public Provider<GoogleMapInteractor> googleMapInteractorProvider;

  public Provider<PickUpPointInteractor> pickUpPointInteractorProvider;

  public Provider<PickUpPointMapViewModel> mapViewModelProvider;

  public Provider<CheckoutService> checkoutServiceProvider;

  public Provider<CheckoutRepository> checkoutRepositoryProvider;

  // Like pickUpPointDomain, this is read only through checkoutUseCaseProvider, which memoizes it.
  public Provider<CheckoutUseCaseImpl> checkoutGateway;

  public Provider<CheckoutUseCase> checkoutUseCaseProvider;

  public Provider<PickUpPointViewModel> listViewModelProvider;

  // Keeps the member component and lifecycle for later on-demand calls, then wires every provider
  // in initialize.
  public PickUpPointComponentImpl(PickupPointModule pickupPointModuleParam,
      MapsModule mapsModuleParam, MemberComponent memberComponentParam, Lifecycle lifecycleParam) {
    this.memberComponent = memberComponentParam;
    this.lifecycle = lifecycleParam;
    initialize(pickupPointModuleParam, mapsModuleParam, memberComponentParam, lifecycleParam);

  }

  // Returns a fresh Builder; both lifecycle and memberComponent must be set before build().
  public static PickUpPointComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here. Each factory captures the provider fields it is given at the moment of the
  // call, so moving a line above the lines that assign its dependencies would pass null.
  @SuppressWarnings("unchecked")
  public final void initialize(final PickupPointModule pickupPointModuleParam,
      final MapsModule mapsModuleParam, final MemberComponent memberComponentParam,
      final Lifecycle lifecycleParam) {
    this.retrofitProvider = new RetrofitProvider(memberComponentParam);
    this.pickupPointServiceProvider = PickupPointServiceFactory.create(pickupPointModuleParam, retrofitProvider);
    // Repositories, use cases, the marker factory and the interactors are held by DoubleCheck. The
    // service, tracker and view model providers are not.
    this.pickUpPointRepositoryProvider = DoubleCheck.provider(PickUpPointRepositoryFactory.create(pickupPointModuleParam, pickupPointServiceProvider));
    this.pickUpPointDomain = PickUpPointUseCaseImplFactory.create(pickUpPointRepositoryProvider);
    // The raw cast lets the implementation provider stand in for the PickUpPointUseCase interface
    // type. The unchecked warnings this causes are suppressed at class level.
    this.pickUpPointUseCaseProvider = DoubleCheck.provider((Provider) pickUpPointDomain);
    // Context is read from the member component on every get(), so both trackers and the marker
    // factory see whatever context it returns at that time.
    this.contextProvider = new ContextProvider(memberComponentParam);
    this.pickupPointEventTrackerProvider = PickupPointTrackerFactory.create(contextProvider);
    this.pickupPointErrorTrackerProvider = PickupPointErrorTrackerFactory.create(contextProvider);
    this.schedulersProviderProvider = new SchedulersProviderProvider(memberComponentParam);
    // The same memoized use case provider feeds all three view model providers, so after the first
    // get() they share one use case instance.
    this.activityViewModelProvider = PickUpPointListPresenterFactory.create(pickUpPointUseCaseProvider, (Provider) pickupPointEventTrackerProvider, (Provider) pickupPointErrorTrackerProvider, schedulersProviderProvider);
    this.googleMapIconMarkerFactoryProvider = DoubleCheck.provider(GoogleMapIconMarkerFactoryFactory.create(mapsModuleParam, contextProvider));
    this.googleMapInteractorProvider = DoubleCheck.provider(GoogleMapInteractorFactory.create(mapsModuleParam));
    // Receives the memoized GoogleMapInteractor provider, so the one PickUpPointInteractor is
    // built around the one GoogleMapInteractor.
    this.pickUpPointInteractorProvider = DoubleCheck.provider(PickUpPointInteractorFactory.create(mapsModuleParam, googleMapInteractorProvider));
    this.mapViewModelProvider = MapPresenterFactory.create(pickUpPointUseCaseProvider, googleMapIconMarkerFactoryProvider, pickUpPointInteractorProvider, (Provider) pickupPointEventTrackerProvider, (Provider) pickupPointErrorTrackerProvider, schedulersProviderProvider);
    // Reuses the Retrofit provider of the pickup point service, so both services are built from
    // memberComponent.getOperationRetrofit().
    this.checkoutServiceProvider = CheckoutServiceFactory.create(pickupPointModuleParam, retrofitProvider);
    this.checkoutRepositoryProvider = DoubleCheck.provider(CheckoutRepositoryFactory.create(pickupPointModuleParam, checkoutServiceProvider));
    this.checkoutGateway = CheckoutInteractorFactory.create(checkoutRepositoryProvider);
    this.checkoutUseCaseProvider = DoubleCheck.provider((Provider) checkoutGateway);
    // Only the list view model receives the checkout use case. The map view model receives the
    // marker factory instead, and the activity view model receives neither the interactor nor
    // checkout.
    this.listViewModelProvider = PickUpPointPresenterFactory.create(pickUpPointUseCaseProvider, checkoutUseCaseProvider, pickUpPointInteractorProvider, (Provider) pickupPointEventTrackerProvider, (Provider) pickupPointErrorTrackerProvider, schedulersProviderProvider);
  }

  // Each inject override delegates to the matching helper below. The helper returns the same
  // instance so the call can be chained.
  @Override
  public void inject(PickUpPointMapFragment pickUpPointMapFragment) {
    injectMapFragmentMembers(pickUpPointMapFragment);
  }

  @Override
  public void inject(PickUpPointActivity pickUpPointActivity) {
    injectActivityMembers(pickUpPointActivity);
  }

  @Override
  public void inject(PickUpPointListFragment pickUpPointListFragment) {
    injectListFragmentMembers(pickUpPointListFragment);
  }

  // Injects the toolbar delegate before the view model factory. Each call builds a new delegate
  // and a new ViewModelFactory, so injecting again replaces both fields.
  public final PickUpPointActivity injectActivityMembers(PickUpPointActivity instance) {
    PickUpPointActivityMembersInjector.injectToolbarDelegate(instance, toolbarDelegate());
    PickUpPointActivityMembersInjector.injectViewModel(instance, activityViewModelWrapper());
    return instance;
  }

  public final PickUpPointListFragment injectListFragmentMembers(PickUpPointListFragment instance) {
    PickUpPointListFragmentMembersInjector.injectViewModel(instance, listViewModelWrapper());
    return instance;
  }

  public final PickUpPointMapFragment injectMapFragmentMembers(PickUpPointMapFragment instance) {
    PickUpPointMapFragmentMembersInjector.injectViewModel(instance, mapViewModelWrapper());
    return instance;
  }

  // Builds a new CartAbTestChecker on each call from the member component's context, checked for
  // null, and its scheduler version. Only toolbarDelegateImpl calls it.
  public final CartAbTestChecker abTestingManager() {
    return new CartAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), memberComponent.getSchedulerVersion());
  }

  // Wraps a newly built NoSolidToolbarDelegateImpl with this component's Lifecycle through
  // NoSolidToolbarDelegateFactory.provideDelegate.
  public final NoSolidToolbarDelegate toolbarDelegate() {
    return NoSolidToolbarDelegateFactory.provideDelegate(toolbarDelegateImpl(), lifecycle);
  }

  // Each call reads context, cart interactor, cache source, router and application from the member
  // component, throwing NullPointerException if any is null. It also creates a new
  // TimerStatusProvider and a new CartAbTestChecker.
  public final NoSolidToolbarDelegateImpl toolbarDelegateImpl() {
    return new NoSolidToolbarDelegateImpl(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getGetCartInteractor()), new TimerStatusProvider(), Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()), abTestingManager(), Preconditions.checkNotNullFromComponent(memberComponent.getRouter()), Preconditions.checkNotNullFromComponent(memberComponent.getApplication()));
  }

  // Each wrapper method creates a new ViewModelFactory around its stored provider. The three
  // methods differ only in the provider and type they pass.
  public final ViewModelFactory<PickUpPointViewModel> listViewModelWrapper() {
    return new ViewModelFactory<PickUpPointViewModel>(listViewModelProvider);
  }

  public final ViewModelFactory<PickUpPointMapViewModel> mapViewModelWrapper() {
    return new ViewModelFactory<PickUpPointMapViewModel>(mapViewModelProvider);
  }

  public final ViewModelFactory<PickUpPointViewModel2> activityViewModelWrapper() {
    return new ViewModelFactory<PickUpPointViewModel2>(activityViewModelProvider);
  }

  // Both setters reject their argument through Preconditions.checkNotNull. build() checks that both values were set.
  public static final class Builder implements PickUpPointComponent.Builder {
    /**
     * Both fields stay null until their setters run.
     */
    public Lifecycle lifecycle;

    public MemberComponent memberComponent;

    public Builder() {
    }

    @Override
    public Builder lifecycle(Lifecycle lifecycle) {
      this.lifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public Builder memberComponent(MemberComponent memberComponent) {
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public PickUpPointComponent build() {
      // A missing value throws IllegalStateException naming its class. Because memberComponent is
      // checked first, a builder missing both values reports MemberComponent.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      Preconditions.checkBuilderRequirement(lifecycle, Lifecycle.class);
      // A fresh PickupPointModule and MapsModule are created on every build, so no module is
      // shared between components.
      return new PickUpPointComponentImpl(new PickupPointModule(), new MapsModule(), memberComponent, lifecycle);
    }
  }

  // Adapts memberComponent.getOperationRetrofit() to Provider. It asks the member component on
  // each get() and throws NullPointerException on null. Both service factories read Retrofit
  // through this one instance.
  public static final class RetrofitProvider implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public RetrofitProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getOperationRetrofit());
    }
  }

  // Supplies memberComponent.getContext() on each get() without memoizing it. Every tracker
  // creation therefore reads the member component again, and a null context throws
  // NullPointerException.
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

  // Supplies memberComponent.getSchedulers() to all three view model providers. It reads the
  // member component afresh on each get() and throws NullPointerException on null.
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
}

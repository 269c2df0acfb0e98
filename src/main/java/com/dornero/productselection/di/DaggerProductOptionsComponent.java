/*
 * Builds the object graph for the product selection screen from a host-supplied dependency set and
 * one product. The factory checks both inputs, and the constructor keeps the dependencies and
 * chains providers so the view model provider draws on the API, repository, use case, tracker,
 * product and scheduler providers. inject then fills the fragment's fields and builds fresh cart
 * helpers from the dependencies on each call. Host objects are fetched through the dependency
 * getters only when a provider's get runs, and a null result there throws.
 */
package com.dornero.productselection.di;

import android.content.Context;

import com.dornero.cart.interaction.ui.CartErrorUiHandler;
import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.dornero.cart.interaction.ui.CartUiCoordinator;
import com.dornero.flashsales.core.AddToFSCartUseCase;
import com.dornero.flashsales.core.entity.ProductInfo;
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;
import com.dornero.flashsales.core.tracking.TrackerFactory;
import com.dornero.productselection.data.ProductOptionsApi;
import com.dornero.productselection.data.ProductOptionsRepositoryFactory;
import com.dornero.productselection.data.ProductOptionsRepositoryImpl;
import com.dornero.productselection.domain.ProductOptionsFactory;
import com.dornero.productselection.domain.ProductOptionsUseCase;
import com.dornero.productselection.presentation.ProductOptionsViewModel;
import com.dornero.productselection.presentation.ProductSelectionStateFactory;
import com.dornero.productselection.presentation.ProductSelectionViewModelFactory;
import com.dornero.productselection.tracking.AddToCartTracker;
import com.dornero.productselection.tracking.ProductSelectionTrackerFactory;
import com.dornero.productselection.ui.ProductSelectionFragment;
import com.dornero.productselection.ui.ProductSelectionFragmentMembersInjector;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.cart.AddProductResultHandler;
import com.garrinia.features.cart.AddToCartController;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * One component serves one product, fixed at construction; a different product needs a new
 * component from factory().
 */
public final class DaggerProductOptionsComponent implements ProductOptionsComponent {
  public final DaggerProductOptionsComponent self = this;

  /**
   * Outside initialize only presenterProvider is read; the other provider fields matter only as
   * links in the chain that feeds it.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<ProductOptionsApi> productOptionsApiProvider;

  public Provider<ProductOptionsRepositoryImpl> productSelectionDataRepositoryProvider;

  public Provider<ProductOptionsUseCase> productSelectionDomainRepositoryProvider;

  public Provider<AddToFSCartUseCase> addToFsCartUseCaseProvider;

  public Provider<ProductInfo> productInfoProvider;

  public Provider<Context> contextProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<SaleInfoEventMapper> trackerProvider;

  public Provider<AddToCartTracker> productSelectionTracker;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<ProductOptionsViewModel> presenterProvider;

  /**
   * Read by the create methods and injectFragment each time they run, so every cart helper they
   * build takes its collaborators from the host at that moment.
   */
  public final ProductOptionsDependencies dependencies;

  public DaggerProductOptionsComponent(ProductOptionsDependencies dependenciesParam,
      ProductInfo productParam) {
    this.dependencies = dependenciesParam;
    // initialize must run before any inject call, since injectFragment reads presenterProvider,
    // which stays null until then.
    initialize(dependenciesParam, productParam);
  }

  public static ProductOptionsComponent.Factory factory() {
    return new ComponentFactory();
  }

  /**
   * Builds a new controller on every call; a null data source from the host throws a
   * NullPointerException here.
   */
  public final AddToCartController createCartFeature() {
    return new AddToCartController(
        new AddProductResultHandler(),
        Preconditions.checkNotNullFromComponent(dependencies.getDataSource()),
        new LauncherErrorHandler());
  }

  /**
   * The frozen-cart handler and the error handler passed here are created fresh for this
   * coordinator.
   */
  public final CartUiCoordinator createCartInteraction() {
    return new CartUiCoordinator(createCartInteractionUi(), new CartErrorUiHandler());
  }

  /**
   * Java evaluates the four host getters in argument order, so the first one that returns null is
   * the one that throws.
   */
  public final CartFrozenUiHandler createCartInteractionUi() {
    return new CartFrozenUiHandler(
        Preconditions.checkNotNullFromComponent(dependencies.getIntentBuilder()),
        Preconditions.checkNotNullFromComponent(dependencies.getUnlockCartInteractor()),
        Preconditions.checkNotNullFromComponent(dependencies.getCartRefreshInteractor()),
        Preconditions.checkNotNullFromComponent(dependencies.getFrozenCartEventsTracker()),
        new CrashReporter());
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final ProductOptionsDependencies dependenciesParam,
      final ProductInfo productParam) {
    // Order matters: each create call captures the provider object passed in, so a provider must
    // be assigned before any later line that passes it, and swapping two lines would hand null
    // into the chain.
    this.retrofitProvider = new RetrofitProvider(dependenciesParam);
    this.productOptionsApiProvider = ProductOptionsApiFactory.create(retrofitProvider);
    this.productSelectionDataRepositoryProvider = ProductOptionsRepositoryFactory.create(productOptionsApiProvider);
    // The raw Provider cast drops the element type so this provider of the implementation class is
    // accepted as is; the method's @SuppressWarnings hides the unchecked warning the cast causes.
    this.productSelectionDomainRepositoryProvider = ProductOptionsFactory.create((Provider) productSelectionDataRepositoryProvider);
    this.addToFsCartUseCaseProvider = new AddToFsCartUseCaseProvider(dependenciesParam);
    // Wraps the product so every view model built from presenterProvider sees this same instance.
    this.productInfoProvider = InstanceFactory.create(productParam);
    this.contextProvider = new ContextProvider(dependenciesParam);
    this.localeProvider = new LocaleProvider(dependenciesParam);
    this.trackerProvider = TrackerFactory.create(localeProvider);
    this.productSelectionTracker = ProductSelectionTrackerFactory.create(contextProvider, trackerProvider);
    this.schedulersProvider = new SchedulersProviderProvider(dependenciesParam);
    // The state factory is created inline and kept in no field; it reaches the view model only
    // through this chain.
    this.presenterProvider = ProductSelectionViewModelFactory.create(productSelectionDomainRepositoryProvider, addToFsCartUseCaseProvider, ProductSelectionStateFactory.create(), productInfoProvider, productSelectionTracker, schedulersProvider);
  }

  @Override
  public void inject(ProductSelectionFragment fragment) {
    injectFragment(fragment);
  }

  public final ProductSelectionFragment injectFragment(ProductSelectionFragment instance) {
    // Each injector call sets one fragment member; the view model factory and cart objects are new
    // on each call, so two injected fragments get separate helpers but the same product.
    ProductSelectionFragmentMembersInjector.injectViewModel(instance, createViewModelProvider());
    ProductSelectionFragmentMembersInjector.injectCartObserver(instance, Preconditions.checkNotNullFromComponent(dependencies.getCartObserver()));
    ProductSelectionFragmentMembersInjector.injectCartUi(instance, new CartErrorUiHandler());
    ProductSelectionFragmentMembersInjector.injectCartInteraction(instance, createCartInteraction());
    ProductSelectionFragmentMembersInjector.injectCartFeature(instance, createCartFeature());
    return instance;
  }

  /**
   * Wraps presenterProvider so a fragment can create the view model on demand; each call returns a
   * new wrapper around the same provider.
   */
  public final ViewModelFactory<ProductOptionsViewModel> createViewModelProvider() {
    return new ViewModelFactory<ProductOptionsViewModel>(
        presenterProvider);
  }

  public static final class ComponentFactory implements ProductOptionsComponent.Factory {
    @Override
    public ProductOptionsComponent create(ProductOptionsDependencies dependencies, ProductInfo product) {
      // Both inputs are rejected with a NullPointerException before any wiring starts.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(product);
      return new DaggerProductOptionsComponent(dependencies, product);
    }
  }

  /**
   * This and the other nested providers defer to the host: each get calls the matching getter
   * again, so nothing is cached and a null result throws at that point.
   */
  public static final class RetrofitProvider implements Provider<Retrofit> {
    public final ProductOptionsDependencies dependencies;

    public RetrofitProvider(ProductOptionsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRetrofit());
    }
  }

  public static final class AddToFsCartUseCaseProvider implements Provider<AddToFSCartUseCase> {
    public final ProductOptionsDependencies dependencies;

    public AddToFsCartUseCaseProvider(ProductOptionsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AddToFSCartUseCase get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAddToFSCartUseCase());
    }
  }

  public static final class ContextProvider implements Provider<Context> {
    public final ProductOptionsDependencies dependencies;

    public ContextProvider(ProductOptionsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getContext());
    }
  }

  public static final class LocaleProvider implements Provider<LocaleManager> {
    public final ProductOptionsDependencies dependencies;

    public LocaleProvider(ProductOptionsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLocale());
    }
  }

  public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
    public final ProductOptionsDependencies dependencies;

    public SchedulersProviderProvider(ProductOptionsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSchedulersProvider());
    }
  }
}

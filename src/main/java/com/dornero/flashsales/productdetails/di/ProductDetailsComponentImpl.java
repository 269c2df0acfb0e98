/*
 * Builds the product details screen's object graph from a ProductDetailsDependencies and a
 * ProductDetailsParameter, then injects it into ProductDetailsFragment. The constructor only wires
 * Provider objects. The dependencies' getters are not called until a provider's get() runs or
 * injectFragment builds the cart helpers. Data flows from the repository into
 * GetProductDetailsUseCase. That use case, the brand alert and add-to-cart use cases, the
 * parameter, the tracker and the schedulers then feed the view model provider, which the fragment
 * reaches through a ViewModelFactory. No caching wrapper is applied here, so how often objects are
 * rebuilt depends on each factory and on the dependencies object.
 */
package com.dornero.flashsales.productdetails.di;

import android.content.Context;

import com.dornero.cart.interaction.ui.CartErrorUiHandler;
import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.dornero.cart.interaction.ui.CartUiCoordinator;
import com.dornero.flashsales.core.AddToFSCartUseCase;
import com.dornero.flashsales.core.alert.BrandAlertUseCase;
import com.dornero.flashsales.core.entity.ProductDetailsParameter;
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;
import com.dornero.flashsales.productdetails.domain.GetProductDetailsUseCase;
import com.dornero.flashsales.productdetails.domain.ProductDetailsUseCaseFactory;
import com.dornero.flashsales.productdetails.domain.repository.ProductDetailsRepository;
import com.dornero.flashsales.productdetails.presentation.ProductDetailsStateFactory;
import com.dornero.flashsales.productdetails.presentation.ProductDetailsViewModel;
import com.dornero.flashsales.productdetails.presentation.ProductDetailsViewModelFactory;
import com.dornero.flashsales.productdetails.tracking.ProductTracker;
import com.dornero.flashsales.productdetails.tracking.TrackerFactory;
import com.dornero.flashsales.productdetails.ui.ProductDetailsFragment;
import com.dornero.flashsales.productdetails.ui.ProductDetailsFragmentInjector;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.cart.AddProductResultHandler;
import com.garrinia.features.cart.AddToCartController;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProductDetailsComponentImpl implements ProductDetailsComponent {
  // Kept so the cart helpers built during injection can read it directly rather than through a
  // provider.
  public final ProductDetailsDependencies dependencies;

  public final ProductDetailsComponentImpl self = this;

  public Provider<ProductDetailsRepository> repositoryProvider;

  public Provider<GetProductDetailsUseCase> productDetailsUseCaseProvider;

  public Provider<BrandAlertUseCase> brandAlertUseCaseProvider;

  public Provider<AddToFSCartUseCase> addToCartUseCaseProvider;

  public Provider<ProductDetailsParameter> productArgsProvider;

  public Provider<Context> contextProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<SaleInfoEventMapper> cartTrackerProvider;

  public Provider<ProductTracker> productDetailsTrackerProvider;

  public Provider<SchedulersProvider> schedulersProviderProvider;

  public Provider<ProductDetailsViewModel> viewModelProvider;

  public ProductDetailsComponentImpl(ProductDetailsDependencies dependenciesParam,
      ProductDetailsParameter argsParam) {
    this.dependencies = dependenciesParam;
    // Every provider field is assigned inside initialize, so all of them are non-null once the
    // constructor returns.
    initialize(dependenciesParam, argsParam);

  }

  // Callers start here; the returned Factory checks its arguments before constructing the
  // component.
  public static ProductDetailsComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final ProductDetailsDependencies dependenciesParam,
      final ProductDetailsParameter argsParam) {
    // Order matters in this block. Each factory call captures the Provider currently held in a
    // field, so a provider must be assigned before any line that passes it on. Moving the
    // repository line below the use case line, for example, would hand
    // ProductDetailsUseCaseFactory a null provider.
    this.repositoryProvider = new ProductDetailsRepositoryProvider(dependenciesParam);
    this.productDetailsUseCaseProvider = ProductDetailsUseCaseFactory.create(repositoryProvider);
    this.brandAlertUseCaseProvider = new BrandAlertUseCaseProvider(dependenciesParam);
    this.addToCartUseCaseProvider = new AddToFSCartUseCaseProvider(dependenciesParam);
    // Wraps the fixed screen argument, so every consumer gets the same instance that was passed to
    // the factory.
    this.productArgsProvider = dagger.internal.InstanceFactory.create(argsParam);
    this.contextProvider = new ContextProvider(dependenciesParam);
    this.localeProvider = new LocaleProvider(dependenciesParam);
    // Fully qualified because the flashsales core TrackerFactory and this feature's TrackerFactory
    // share a simple name. The core one yields the SaleInfoEventMapper provider that the next line
    // feeds into the feature tracker.
    this.cartTrackerProvider = com.dornero.flashsales.core.tracking.TrackerFactory.create(localeProvider);
    this.productDetailsTrackerProvider = TrackerFactory.create(contextProvider, cartTrackerProvider);
    this.schedulersProviderProvider = new SchedulersProviderProvider(dependenciesParam);
    // ProductDetailsStateFactory.create() is used only here, so it is not kept in a field.
    this.viewModelProvider = ProductDetailsViewModelFactory.create(productDetailsUseCaseProvider, brandAlertUseCaseProvider, addToCartUseCaseProvider, ProductDetailsStateFactory.create(), productArgsProvider, productDetailsTrackerProvider, schedulersProviderProvider);
  }

  @Override
  public void inject(ProductDetailsFragment productDetailsFragment) {
    injectFragment(productDetailsFragment);
  }

  // Each injection builds fresh cart helpers and a fresh ViewModelFactory, while the view model
  // itself still comes from the one viewModelProvider assembled in initialize.
  public final ProductDetailsFragment injectFragment(ProductDetailsFragment instance) {
    ProductDetailsFragmentInjector.injectViewModel(instance, buildViewModelFactory());
    // This CartErrorUiHandler is a different instance from the one created inside
    // buildCartInteraction.
    ProductDetailsFragmentInjector.injectCartInteractionListener(instance, new CartErrorUiHandler());
    ProductDetailsFragmentInjector.injectCartInteractionView(instance, buildCartInteraction());
    ProductDetailsFragmentInjector.injectFeatureCart(instance, buildCartLauncher());
    return instance;
  }

  public final ViewModelFactory<ProductDetailsViewModel> buildViewModelFactory() {
    return new ViewModelFactory<>(viewModelProvider);
  }

  public final AddToCartController buildCartLauncher() {
    // getDataSource() is read at call time. A null makes checkNotNullFromComponent throw
    // NullPointerException, so injection fails instead of handing the fragment a controller with a
    // null data source.
    return new AddToCartController(new AddProductResultHandler(), Preconditions.checkNotNullFromComponent(dependencies.getDataSource()), new LauncherErrorHandler());
  }

  public final CartUiCoordinator buildCartInteraction() {
    return new CartUiCoordinator(buildCartInteractionUi(), new CartErrorUiHandler());
  }

  public final CartFrozenUiHandler buildCartInteractionUi() {
    // Four collaborators come from the dependencies, each null-checked the same way, plus a newly
    // created CrashReporter.
    return new CartFrozenUiHandler(Preconditions.checkNotNullFromComponent(dependencies.getIntentBuilder()), Preconditions.checkNotNullFromComponent(dependencies.getUnlockCartInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getCartRefreshInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getFrozenCartEventsTracker()), new CrashReporter());
  }

  @SuppressWarnings("unchecked")
  public static final class Factory implements ProductDetailsComponent.Factory {
    @Override
    public ProductDetailsComponent create(ProductDetailsDependencies dependencies,
        ProductDetailsParameter args) {
      // Both arguments are checked before any provider is wired, so a null fails at creation time.
      // The dependency getters themselves are checked only when they are used.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(args);
      return new ProductDetailsComponentImpl(dependencies, args);
    }
  }

  // This class and the sibling Provider classes below call the dependencies on every get(). They
  // return whatever the dependencies return at that moment and throw NullPointerException on null.
  public static final class ProductDetailsRepositoryProvider implements Provider<ProductDetailsRepository> {
    public final ProductDetailsDependencies dependencies;

    public ProductDetailsRepositoryProvider(ProductDetailsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ProductDetailsRepository get() {
      // When the dependencies object is a ProductsContainerComponentImpl, this call builds a new
      // repository each time.
      return (ProductDetailsRepository) Preconditions.checkNotNullFromComponent(dependencies.getProductDetailsRepository());
    }
  }

  public static final class BrandAlertUseCaseProvider implements Provider<BrandAlertUseCase> {
    public final ProductDetailsDependencies dependencies;

    public BrandAlertUseCaseProvider(ProductDetailsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BrandAlertUseCase get() {
      return (BrandAlertUseCase) Preconditions.checkNotNullFromComponent(dependencies.getBrandAlertUseCase());
    }
  }

  public static final class AddToFSCartUseCaseProvider implements Provider<AddToFSCartUseCase> {
    public final ProductDetailsDependencies dependencies;

    public AddToFSCartUseCaseProvider(ProductDetailsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AddToFSCartUseCase get() {
      return (AddToFSCartUseCase) Preconditions.checkNotNullFromComponent(dependencies.getAddToFSCartUseCase());
    }
  }

  public static final class ContextProvider implements Provider<Context> {
    public final ProductDetailsDependencies dependencies;

    public ContextProvider(ProductDetailsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return (Context) Preconditions.checkNotNullFromComponent(dependencies.getContext());
    }
  }

  public static final class LocaleProvider implements Provider<LocaleManager> {
    public final ProductDetailsDependencies dependencies;

    public LocaleProvider(ProductDetailsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LocaleManager get() {
      return (LocaleManager) Preconditions.checkNotNullFromComponent(dependencies.getLocale());
    }
  }

  public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
    public final ProductDetailsDependencies dependencies;

    public SchedulersProviderProvider(ProductDetailsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulersProvider get() {
      return (SchedulersProvider) Preconditions.checkNotNullFromComponent(dependencies.getSchedulersProvider());
    }
  }
}

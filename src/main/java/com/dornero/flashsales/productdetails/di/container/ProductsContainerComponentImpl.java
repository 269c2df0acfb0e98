/*
 * Builds the container screen's graph from ProductsContainerDependencies and the router's
 * ProductDetailsContainerFragmentParameter. It also acts as the ProductDetailsDependencies for
 * child product details components. Two paths reach the product API. The view model uses a
 * provider chain from Retrofit to ProductDetailsApi to ApiProductDetailsRepository to
 * GetProductDetailsUseCase. getProductDetailsRepository instead builds a repository directly from
 * the same Retrofit source. Injection gives the fragment a dependency map holding this component,
 * a ViewModelFactory and the cart observer.
 */
package com.dornero.flashsales.productdetails.di.container;

import android.content.Context;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.flashsales.core.AddToFSCartUseCase;
import com.dornero.flashsales.core.alert.BrandAlertUseCase;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;
import com.dornero.flashsales.productdetails.data.ApiProductDetailsRepository;
import com.dornero.flashsales.productdetails.data.ProductDetailsApi;
import com.dornero.flashsales.productdetails.data.ProductDetailsRepositoryFactory;
import com.dornero.flashsales.productdetails.di.ProductDetailsApiFactory;
import com.dornero.flashsales.productdetails.di.ProductDetailsDependencies;
import com.dornero.flashsales.productdetails.domain.GetProductDetailsUseCase;
import com.dornero.flashsales.productdetails.domain.ProductDetailsUseCaseFactory;
import com.dornero.flashsales.productdetails.domain.repository.ProductDetailsRepository;
import com.dornero.flashsales.productdetails.presentation.ProductDetailsActionHandlerFactory;
import com.dornero.flashsales.productdetails.presentation.ProductDetailsViewModel2;
import com.dornero.flashsales.productdetails.tracking.ProductTracker;
import com.dornero.flashsales.productdetails.tracking.TrackerFactory;
import com.dornero.flashsales.productdetails.ui.pager.ProductsContainerFragment;
import com.dornero.flashsales.productdetails.ui.pager.ProductsContainerFragmentInjector;
import com.dornero.router.features.flashsales.ProductDetailsContainerFragmentParameter;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProductsContainerComponentImpl implements ProductsContainerComponent {
  // Source for every forwarded getter and for the cart observer. It has no
  // ProductDetailsRepository, so this class builds one itself.
  public final ProductsContainerDependencies dependencies;

  public final ProductsContainerComponentImpl self = this;

  public Provider<ProductDetailsContainerFragmentParameter> routerParamsProvider;

  public Provider<Context> contextProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<SaleInfoEventMapper> cartTrackerProvider;

  public Provider<ProductTracker> productDetailsTrackerProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<ProductDetailsApi> apiProvider;

  public Provider<ApiProductDetailsRepository> productDetailsDataSourceProvider;

  public Provider<GetProductDetailsUseCase> useCaseProvider;

  public Provider<SchedulersProvider> schedulersProviderProvider;

  public Provider<ProductDetailsViewModel2> viewModelProvider;

  public ProductsContainerComponentImpl(ProductsContainerDependencies dependenciesParam,
      ProductDetailsContainerFragmentParameter routerParamsParam) {
    this.dependencies = dependenciesParam;
    initialize(dependenciesParam, routerParamsParam);

  }

  public static ProductsContainerComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final ProductsContainerDependencies dependenciesParam,
      final ProductDetailsContainerFragmentParameter routerParamsParam) {
    // The router parameter is fixed per component; consumers receive the instance that was passed
    // to the factory.
    this.routerParamsProvider = dagger.internal.InstanceFactory.create(routerParamsParam);
    this.contextProvider = new ContextProvider(dependenciesParam);
    this.localeProvider = new LocaleProvider(dependenciesParam);
    // Fully qualified to tell the core TrackerFactory apart from this feature's TrackerFactory,
    // which is used on the next line.
    this.cartTrackerProvider = com.dornero.flashsales.core.tracking.TrackerFactory.create(localeProvider);
    this.productDetailsTrackerProvider = TrackerFactory.create(contextProvider, cartTrackerProvider);
    // Order matters here. Each create call captures the Provider held in a field at that moment,
    // so Retrofit, API, repository and use case must be wired in exactly this sequence.
    this.retrofitProvider = new RetrofitProvider(dependenciesParam);
    this.apiProvider = ProductDetailsApiFactory.create(retrofitProvider);
    this.productDetailsDataSourceProvider = ProductDetailsRepositoryFactory.create(apiProvider);
    // ApiProductDetailsRepository is a ProductDetailsRepository, as getProductDetailsRepository
    // shows. Java generics are invariant, though, so the raw cast lets this provider be passed
    // where a repository provider is expected.
    this.useCaseProvider = ProductDetailsUseCaseFactory.create((Provider) productDetailsDataSourceProvider);
    this.schedulersProviderProvider = new SchedulersProviderProvider(dependenciesParam);
    // The container's view model comes from ProductDetailsActionHandlerFactory and is fed only the
    // router parameter, the tracker, the use case and the schedulers.
    this.viewModelProvider = ProductDetailsActionHandlerFactory.create(routerParamsProvider, productDetailsTrackerProvider, useCaseProvider, schedulersProviderProvider);
  }

  @Override
  public void inject(ProductsContainerFragment target) {
    injectFragment(target);
  }

  public final ProductsContainerFragment injectFragment(ProductsContainerFragment instance) {
    // The map is how this fragment receives the component as the ProductDetailsDependencies for
    // child screens.
    ProductsContainerFragmentInjector.injectComponentDependencies(instance, buildComponentDependencyMap());
    ProductsContainerFragmentInjector.injectViewModel(instance, buildViewModelFactory());
    // The cart observer is read at injection time; if it is null, injection throws
    // NullPointerException.
    ProductsContainerFragmentInjector.injectCartObserver(instance, Preconditions.checkNotNullFromComponent(dependencies.getCartObserver()));
    return instance;
  }

  public final Map<Class<? extends ComponentDependencies>, ComponentDependencies> buildComponentDependencyMap(
      ) {
    // An immutable map with one entry, keyed by ProductDetailsDependencies.class and pointing at
    // this component. A lookup by that key returns an object whose getters forward to the
    // container dependencies.
    return Collections.singletonMap(ProductDetailsDependencies.class, this);
  }

  public final ProductDetailsApi provideProductDetailsApi() {
    // Bypasses retrofitProvider and apiProvider. On each call it reads Retrofit straight from the
    // dependencies and creates a new API through ProductDetailsApiFactory's static method.
    return ProductDetailsApiFactory.provideProductDetailsApi(Preconditions.checkNotNullFromComponent(dependencies.getRetrofit()));

  }

  // Creates a new repository on every call, so two callers never share one through this method.
  public final ApiProductDetailsRepository buildProductDetailsDataSource() {
    return new ApiProductDetailsRepository(provideProductDetailsApi());
  }

  public final ViewModelFactory<ProductDetailsViewModel2> buildViewModelFactory() {
    return new ViewModelFactory<>(viewModelProvider);
  }

  // Like the getters below, this forwards to the container dependencies at call time and throws
  // NullPointerException on null. A child component therefore sees the same objects the
  // container's dependencies return.
  @Override
  public SchedulersProvider getSchedulersProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulersProvider());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(dependencies.getContext());
  }

  @Override
  public LocaleManager getLocale() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocale());
  }

  @Override
  public BrandAlertUseCase getBrandAlertUseCase() {
    return Preconditions.checkNotNullFromComponent(dependencies.getBrandAlertUseCase());
  }

  @Override
  public CartDataSource getDataSource() {
    return Preconditions.checkNotNullFromComponent(dependencies.getDataSource());
  }

  @Override
  public AddToFSCartUseCase getAddToFSCartUseCase() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAddToFSCartUseCase());
  }

  @Override
  public OrderPipeIntentBuilder getIntentBuilder() {
    return Preconditions.checkNotNullFromComponent(dependencies.getIntentBuilder());
  }

  @Override
  public UnlockCartInteractor getUnlockCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUnlockCartInteractor());
  }

  @Override
  public CartRefreshInteractor getCartRefreshInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCartRefreshInteractor());
  }

  @Override
  public FrozenCartEventsTracker getFrozenCartEventsTracker() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFrozenCartEventsTracker());
  }

  @Override
  public ProductDetailsRepository getProductDetailsRepository() {
    // The only getter that does not forward. The container dependencies expose Retrofit rather
    // than a repository, so a new one is built here on each call.
    return buildProductDetailsDataSource();
  }

  @SuppressWarnings("unchecked")
  public static final class Factory implements ProductsContainerComponent.Factory {
    @Override
    public ProductsContainerComponent create(ProductsContainerDependencies dependencies,
        ProductDetailsContainerFragmentParameter routerParams) {
      // Null arguments are rejected before any wiring. A null from a dependency getter surfaces
      // later, when that getter is first read.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(routerParams);
      return new ProductsContainerComponentImpl(dependencies, routerParams);
    }
  }

  public static final class ContextProvider implements Provider<Context> {
    public final ProductsContainerDependencies dependencies;

    public ContextProvider(ProductsContainerDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return (Context) Preconditions.checkNotNullFromComponent(dependencies.getContext());
    }
  }

  public static final class LocaleProvider implements Provider<LocaleManager> {
    public final ProductsContainerDependencies dependencies;

    public LocaleProvider(ProductsContainerDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LocaleManager get() {
      return (LocaleManager) Preconditions.checkNotNullFromComponent(dependencies.getLocale());
    }
  }

  // Reads Retrofit on every get(), so each API built through apiProvider uses whatever Retrofit
  // the dependencies return at that moment.
  public static final class RetrofitProvider implements Provider<Retrofit> {
    public final ProductsContainerDependencies dependencies;

    public RetrofitProvider(ProductsContainerDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Retrofit get() {
      return (Retrofit) Preconditions.checkNotNullFromComponent(dependencies.getRetrofit());
    }
  }

  public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
    public final ProductsContainerDependencies dependencies;

    public SchedulersProviderProvider(ProductsContainerDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulersProvider get() {
      return (SchedulersProvider) Preconditions.checkNotNullFromComponent(dependencies.getSchedulersProvider());
    }
  }
}

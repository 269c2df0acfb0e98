package com.dornero.flashsales.ui.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.catalog.di.CatalogDependencies;
import com.dornero.catalog.sort.di.SortingDependencies;
import com.dornero.flashsales.core.AddToFSCartUseCase;
import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.alert.BrandAlertUseCase;
import com.dornero.flashsales.core.di.ComponentDependencies;
import com.dornero.flashsales.home.di.SalesHomeDependencies;
import com.dornero.flashsales.productdetails.di.container.ProductsContainerDependencies;
import com.dornero.flashsales.productdetails.di.delivery.DeliveryInfoDependencies;
import com.dornero.flashsales.productdetails.di.ecopart.EcoPartDependencies;
import com.dornero.flashsales.productdetails.di.reinsurance.ReinsuranceDependencies;
import com.dornero.flashsales.start.di.SalesDependencies;
import com.dornero.flashsales.ui.FlashSalesActivity;
import com.dornero.flashsales.ui.FlashSalesActivityMembersInjector;
import com.dornero.flashsales.ui.domain.AddToCartResultMapper;
import com.dornero.flashsales.ui.domain.AddToFsCartUseCaseImpl;
import com.dornero.flashsales.ui.domain.AlertsServiceFactory;
import com.dornero.flashsales.ui.domain.BrandAlertUseCaseImpl;
import com.dornero.flashsales.ui.domain.CartObserverImpl;
import com.dornero.flashsales.ui.navigation.FlowNavigator2;
import com.dornero.flashsales.ui.navigation.NavigatorFactory;
import com.dornero.productselection.di.ProductOptionsDependencies;
import com.dornero.sales.catalog.filter.di.FiltersMainDependencies;
import com.dornero.vpcore.route.Router;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.alerts.AlertsService;
import com.garrinia.features.cart.AddProductOfferHandler;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Hand-wired component; most getters forward to memberComponent, with only brand alerts and
 * navigator held as cached providers.
 */
public final class DaggerFlashSalesMainComponent implements FlashSalesMainComponent {
  public Provider<AlertsService> alertsServiceProvider;

  public Provider<BrandAlertUseCaseImpl> brandAlertUseCaseProvider;

  public Provider<Router> routerProvider;

  public Provider<FlowNavigator2> navigatorProvider;

  public final MemberComponent memberComponent;

  public final DaggerFlashSalesMainComponent self;

  /**
   * self is stored so the dependency map can register this same instance under every interface.
   */
  public DaggerFlashSalesMainComponent(MemberComponent memberComponentParam) {
    this.self = this;
    this.memberComponent = memberComponentParam;
    initialize(memberComponentParam);
  }

  public static FlashSalesMainComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The alert use case and navigator are wrapped once here, so later gets return the same
   * instance; the alerts service and router are looked up each time.
   */
  public final void initialize(final MemberComponent memberComponentParam) {
    this.alertsServiceProvider = new AlertsServiceProvider(memberComponentParam);
    this.brandAlertUseCaseProvider = dagger.internal.b.b(AlertsServiceFactory.create(alertsServiceProvider));
    this.routerProvider = new RouterProvider(memberComponentParam);
    this.navigatorProvider = dagger.internal.b.b(NavigatorFactory.create(routerProvider));
  }

  @Override
  public void inject(FlashSalesActivity activity) {
    injectFlashSalesActivity(activity);
  }

  @Override
  public LocaleManager getLocale() {
    // The e.d wrapper is applied to each value taken from memberComponent, before it is returned.
    return dagger.internal.e.d(memberComponent.getLocale());
  }

  @Override
  public SchedulersProvider getSchedulersProvider() {
    return dagger.internal.e.d(memberComponent.getSchedulers());
  }

  @Override
  public CartObserver getCartObserver() {
    // Builds a new CartObserverImpl on every call; callers must not expect a shared observer.
    return createCartObserver();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    // Preferences come from FlashSalesDiProviders using the member component's context.
    return SharedPreferencesFactory.provideSharedPreferences(dagger.internal.e.d(memberComponent.getContext()));
  }

  @Override
  public BrandAlertUseCase getBrandAlertUseCase() {
    return brandAlertUseCaseProvider.get();
  }

  @Override
  public OrderPipeIntentBuilder getIntentBuilder() {
    // New intent builder per call, using the router from memberComponent.
    return new OrderPipeIntentBuilder(dagger.internal.e.d(memberComponent.getRouter()));
  }

  @Override
  public UnlockCartInteractor getUnlockCartInteractor2() {
    return dagger.internal.e.d(memberComponent.getUnlockCartInteractor());
  }

  @Override
  public CartDataSource getDataSource2() {
    return dagger.internal.e.d(memberComponent.getCacheSource());
  }

  @Override
  public Context getContext2() {
    return dagger.internal.e.d(memberComponent.getContext());
  }

  @Override
  public p getRetrofit2() {
    return dagger.internal.e.d(memberComponent.getRetrofit());
  }

  @Override
  public CartObserver getCartObserver2() {
    return createCartObserver();
  }

  @Override
  public io.reactivex.g getScheduler() {
    return dagger.internal.e.d(memberComponent.getUiScheduler());
  }

  @Override
  public LocaleManager getLocale2() {
    return dagger.internal.e.d(memberComponent.getLocale());
  }

  @Override
  public FrozenCartEventsTracker getFrozenCartEventsTracker() {
    return dagger.internal.e.d(memberComponent.getFrozenCartEventsTracker());
  }

  @Override
  public FrozenCartEventsTracker getFrozenCartEventsTracker2() {
    return dagger.internal.e.d(memberComponent.getFrozenCartEventsTracker());
  }

  @Override
  public UnlockCartInteractor getUnlockCartInteractor() {
    return dagger.internal.e.d(memberComponent.getUnlockCartInteractor());
  }

  @Override
  public CartRefreshInteractor getCartRefreshInteractor() {
    return dagger.internal.e.d(memberComponent.getCartRefreshInteractor());
  }

  @Override
  public AddToFSCartUseCase getAddToFSCartUseCase() {
    // Each call builds a full new chain: cart wrapper, A/B checker, offer handler and result
    // mapper.
    return newAddToFsCartUseCase();
  }

  @Override
  public AddToFSCartUseCase getAddToFSCartUseCase2() {
    return newAddToFsCartUseCase();
  }

  @Override
  public CartDataSource getDataSource() {
    return dagger.internal.e.d(memberComponent.getCacheSource());
  }

  @Override
  public Context getContext() {
    return dagger.internal.e.d(memberComponent.getContext());
  }

  @Override
  public p getRetrofit() {
    return dagger.internal.e.d(memberComponent.getRetrofit());
  }

  @Override
  public OrderPipeIntentBuilder getIntentBuilder2() {
    // Delegates to getIntentBuilder so both variants build the same way.
    return getIntentBuilder();
  }

  @Override
  public CartRefreshInteractor getCartRefreshInteractor2() {
    return dagger.internal.e.d(memberComponent.getCartRefreshInteractor());
  }

  @Override
  public Gson getGson() {
    return GsonFactory.provideGson();
  }

  public final AddToCartWrapperInteractor cartWrapper() {
    // Argument order must match the AddToCartWrapperInteractor constructor: add-items interactor,
    // A/B checker, cart repository, offer handler.
    return new AddToCartWrapperInteractor(dagger.internal.e.d(memberComponent.getAddItemsToCartInteractor()), abTestingManager(), dagger.internal.e.d(memberComponent.getCartRepository()), cartRefreshHelper());
  }

  public final AddToFsCartUseCaseImpl newAddToFsCartUseCase() {
    return new AddToFsCartUseCaseImpl(cartWrapper(), new AddToCartResultMapper());
  }

  public final CartObserverImpl createCartObserver() {
    return new CartObserverImpl(dagger.internal.e.d(memberComponent.getBuilder0()));
  }

  /**
   * Sets the dependency map before the navigator; the navigator is the cached instance from
   * initialize.
   */
  public final FlashSalesActivity injectFlashSalesActivity(FlashSalesActivity instance) {
    FlashSalesActivityMembersInjector.injectComponentDependencies(instance, componentDependencies());
    FlashSalesActivityMembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public final Map<Class<? extends ComponentDependencies>, ComponentDependencies> componentDependencies(
      ) {
    // Presized for 11 entries, one per dependency interface; every key maps to this same
    // component, so adding an interface means adding an entry and raising the size.
    return dagger.internal.d.<Class<? extends ComponentDependencies>, ComponentDependencies>b(11).c(SalesHomeDependencies.class, (ComponentDependencies) self).c(CatalogDependencies.class, (ComponentDependencies) self).c(SalesDependencies.class, (ComponentDependencies) self).c(ProductsContainerDependencies.class, (ComponentDependencies) self).c(ProductOptionsDependencies.class, (ComponentDependencies) self).c(FiltersMainDependencies.class, (ComponentDependencies) self).c(SortingDependencies.class, (ComponentDependencies) self).c(DeliveryInfoDependencies.class, (ComponentDependencies) self).c(ReinsuranceDependencies.class, (ComponentDependencies) self).c(EcoPartDependencies.class, (ComponentDependencies) self).c(MasterDetailFlowDependencies.class, (ComponentDependencies) self).a();
  }

  public final AddProductOfferHandler cartRefreshHelper() {
    return new AddProductOfferHandler(dagger.internal.e.d(memberComponent.getMarketplaceService()), dagger.internal.e.d(memberComponent.getMemberStorage()), memberComponent.getSchedulerVersion());
  }

  public final CartAbTestChecker abTestingManager() {
    return new CartAbTestChecker(dagger.internal.e.d(memberComponent.getContext()), memberComponent.getSchedulerVersion());
  }

  /**
   * Pulls the router from memberComponent on each get; caching happens only in the wrapper built
   * in initialize.
   */
  public static final class RouterProvider implements Provider<Router> {
    public final MemberComponent memberComponent;

    public RouterProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Router get() {
      return dagger.internal.e.d(memberComponent.getRouter());
    }
  }

  /**
   * Resolves the alerts service lazily from memberComponent on each get.
   */
  public static final class AlertsServiceProvider implements Provider<AlertsService> {
    public final MemberComponent memberComponent;

    public AlertsServiceProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public AlertsService get() {
      return dagger.internal.e.d(memberComponent.getAlertsService());
    }
  }

  public static final class Factory implements FlashSalesMainComponent.Factory {
    @Override
    public FlashSalesMainComponent create(MemberComponent memberComponent) {
      // Rejects a null member component before any wiring begins.
      dagger.internal.e.b(memberComponent);
      return new DaggerFlashSalesMainComponent(memberComponent);
    }
  }
}

/*
 * Implements FlashSalesMainComponent on top of a MemberComponent, from which it draws its values.
 * Many getters pass a MemberComponent value through Preconditions.checkNotNullFromComponent;
 * others build new objects from such values on each call or delegate to static provider methods.
 * Only the brand alert use case and the navigator are kept once per component, through DoubleCheck
 * providers set up in initialize. The same object also serves all eleven feature dependency
 * interfaces: componentDependencies maps each of those interface classes to this component, and
 * injecting a FlashSalesActivity hands the activity that map plus the shared navigator.
 */
package com.dornero.flashsales.ui.di;

import dagger.internal.Preconditions;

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

import retrofit2.Retrofit;

public final class DaggerFlashSalesMainComponent implements FlashSalesMainComponent {
  /**
   * Re-reads the alerts service from memberComponent on every get, with no caching; within this
   * class it only feeds the brand alert provider.
   */
  public Provider<AlertsService> alertsServiceProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the use case and every later get returns that
   * same instance for the life of this component.
   */
  public Provider<BrandAlertUseCaseImpl> brandAlertUseCaseProvider;

  /**
   * Unscoped: every get re-reads the router from memberComponent.
   */
  public Provider<Router> routerProvider;

  /**
   * Kept by DoubleCheck like the brand alert provider, so every FlashSalesActivity injected by
   * this component receives the same FlowNavigator2.
   */
  public Provider<FlowNavigator2> navigatorProvider;

  public final MemberComponent memberComponent;

  /**
   * Reference to this component, used as the value of every entry in componentDependencies.
   */
  public final DaggerFlashSalesMainComponent self;

  /**
   * Does no null check of its own; Factory.create checks memberComponent before it calls here.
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
   * Order matters: each source provider is assigned before the DoubleCheck provider that wraps it,
   * because AlertsServiceFactory.create and NavigatorFactory.create receive the field's current
   * value, and swapping the lines would hand them null.
   */
  public final void initialize(final MemberComponent memberComponentParam) {
    this.alertsServiceProvider = new AlertsServiceProvider(memberComponentParam);
    this.brandAlertUseCaseProvider = dagger.internal.DoubleCheck.provider(AlertsServiceFactory.create(alertsServiceProvider));
    this.routerProvider = new RouterProvider(memberComponentParam);
    this.navigatorProvider = dagger.internal.DoubleCheck.provider(NavigatorFactory.create(routerProvider));
  }

  @Override
  public void inject(FlashSalesActivity activity) {
    injectFlashSalesActivity(activity);
  }

  @Override
  public LocaleManager getLocale() {
    // The Preconditions.checkNotNullFromComponent wrapper is applied to each value taken from memberComponent, before it is returned.
    return Preconditions.checkNotNullFromComponent(memberComponent.getLocale());
  }

  @Override
  public SchedulersProvider getSchedulersProvider() {
    // A null scheduler provider from memberComponent throws NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
  }

  @Override
  public CartObserver getCartObserver() {
    // Builds a new CartObserverImpl on every call rather than reusing one; getCartObserver2
    // behaves the same way.
    return createCartObserver();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    // Reads the context on every call; a null context throws NullPointerException before
    // SharedPreferencesFactory is reached.
    return SharedPreferencesFactory.provideSharedPreferences(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  @Override
  public BrandAlertUseCase getBrandAlertUseCase() {
    // Returns the instance held by brandAlertUseCaseProvider, so repeated calls give the same
    // object.
    return brandAlertUseCaseProvider.get();
  }

  @Override
  public OrderPipeIntentBuilder getIntentBuilder() {
    // Wraps the member router in a new OrderPipeIntentBuilder on each call; getIntentBuilder2
    // delegates here.
    return new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * Same lookup as getUnlockCartInteractor.
   */
  public UnlockCartInteractor getUnlockCartInteractor2() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getUnlockCartInteractor());
  }

  public CartDataSource getDataSource2() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource());
  }

  @Override
  public Context getContext2() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
  }

  public Retrofit getRetrofit2() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit());
  }

  public CartObserver getCartObserver2() {
    return createCartObserver();
  }

  @Override
  public io.reactivex.Scheduler getScheduler() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getUiScheduler());
  }

  public LocaleManager getLocale2() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getLocale());
  }

  @Override
  public FrozenCartEventsTracker getFrozenCartEventsTracker() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getFrozenCartEventsTracker());
  }

  public FrozenCartEventsTracker getFrozenCartEventsTracker2() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getFrozenCartEventsTracker());
  }

  @Override
  public UnlockCartInteractor getUnlockCartInteractor() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getUnlockCartInteractor());
  }

  @Override
  public CartRefreshInteractor getCartRefreshInteractor() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getCartRefreshInteractor());
  }

  @Override
  public AddToFSCartUseCase getAddToFSCartUseCase() {
    // Each call builds the whole chain anew: cart wrapper, A/B checker, offer handler and result
    // mapper, each reading fresh values from memberComponent.
    return newAddToFsCartUseCase();
  }

  public AddToFSCartUseCase getAddToFSCartUseCase2() {
    return newAddToFsCartUseCase();
  }

  @Override
  public CartDataSource getDataSource() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
  }

  @Override
  public Retrofit getRetrofit() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit());
  }

  public OrderPipeIntentBuilder getIntentBuilder2() {
    return getIntentBuilder();
  }

  public CartRefreshInteractor getCartRefreshInteractor2() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getCartRefreshInteractor());
  }

  @Override
  public Gson getGson() {
    return GsonFactory.provideGson();
  }

  public final AddToCartWrapperInteractor cartWrapper() {
    // Arguments are evaluated left to right, so a null add-items interactor throws before the A/B
    // checker, the cart repository and the offer handler are read or built.
    return new AddToCartWrapperInteractor(Preconditions.checkNotNullFromComponent(memberComponent.getAddItemsToCartInteractor()), abTestingManager(), Preconditions.checkNotNullFromComponent(memberComponent.getCartRepository()), cartRefreshHelper());
  }

  public final AddToFsCartUseCaseImpl newAddToFsCartUseCase() {
    return new AddToFsCartUseCaseImpl(cartWrapper(), new AddToCartResultMapper());
  }

  public final CartObserverImpl createCartObserver() {
    // A null cart toolbar delegate throws NullPointerException instead of producing an observer.
    return new CartObserverImpl(Preconditions.checkNotNullFromComponent(memberComponent.getCartToolbarDelegate()));
  }

  public final FlashSalesActivity injectFlashSalesActivity(FlashSalesActivity instance) {
    // Sets the dependency map before the navigator; the navigator comes from the DoubleCheck
    // provider, so it is created on the first injection and reused after that.
    FlashSalesActivityMembersInjector.injectComponentDependencies(instance, componentDependencies());
    FlashSalesActivityMembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public final Map<Class<? extends ComponentDependencies>, ComponentDependencies> componentDependencies(
      ) {
    // Builds a new map on each call with eleven entries, one for each dependency interface this
    // component implements and each mapping to self, so a lookup by any of those classes returns
    // this component.
    return dagger.internal.MapBuilder.<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(11).put(SalesHomeDependencies.class, (ComponentDependencies) self).put(CatalogDependencies.class, (ComponentDependencies) self).put(SalesDependencies.class, (ComponentDependencies) self).put(ProductsContainerDependencies.class, (ComponentDependencies) self).put(ProductOptionsDependencies.class, (ComponentDependencies) self).put(FiltersMainDependencies.class, (ComponentDependencies) self).put(SortingDependencies.class, (ComponentDependencies) self).put(DeliveryInfoDependencies.class, (ComponentDependencies) self).put(ReinsuranceDependencies.class, (ComponentDependencies) self).put(EcoPartDependencies.class, (ComponentDependencies) self).put(MasterDetailFlowDependencies.class, (ComponentDependencies) self).build();
  }

  public final AddProductOfferHandler cartRefreshHelper() {
    // getSchedulerVersion is passed as it comes, without the null check applied to the other two
    // values.
    return new AddProductOfferHandler(Preconditions.checkNotNullFromComponent(memberComponent.getMarketplaceService()), Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()), memberComponent.getSchedulerVersion());
  }

  public final CartAbTestChecker abTestingManager() {
    // Reads the context and the scheduler version afresh on each call, so each checker sees
    // current values.
    return new CartAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), memberComponent.getSchedulerVersion());
  }

  /**
   * Each get re-reads the router from memberComponent and throws NullPointerException if it is
   * null.
   */
  public static final class RouterProvider implements Provider<Router> {
    public final MemberComponent memberComponent;

    public RouterProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getRouter());
    }
  }

  /**
   * Each get re-reads the alerts service from memberComponent and throws NullPointerException if
   * it is null.
   */
  public static final class AlertsServiceProvider implements Provider<AlertsService> {
    public final MemberComponent memberComponent;

    public AlertsServiceProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public AlertsService get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getAlertsService());
    }
  }

  public static final class Factory implements FlashSalesMainComponent.Factory {
    @Override
    public FlashSalesMainComponent create(MemberComponent memberComponent) {
      // Rejects a null MemberComponent with NullPointerException here, since the constructor does
      // not check it.
      Preconditions.checkNotNull(memberComponent);
      return new DaggerFlashSalesMainComponent(memberComponent);
    }
  }
}

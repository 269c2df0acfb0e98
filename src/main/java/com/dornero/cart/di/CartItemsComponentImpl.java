/*
 * Builds the cart items dependency graph by wiring providers over a member component and then
 * injects the cart items fragment from it. The constructor runs initialize once. Initialize chains
 * providers from Retrofit through the remote source, the repository and two interactors up to the
 * view model, alongside trackers, the empty-cart image selector and the order pipe mapper. Values
 * owned by the member component are reached through small nested Provider classes that query it on
 * every get. Injection then hands the fragment a view model factory over the top provider, an
 * order pipe intent factory built from five router-backed intent builders, and a banner fragment
 * factory.
 */
package com.dornero.cart.di;

import android.content.Context;

import com.dornero.cart.data.CartDataFactory;
import com.dornero.cart.data.CartItemsRepositoryImpl;
import com.dornero.cart.data.CartModelFactory;
import com.dornero.cart.data.CartRepositoryFactory;
import com.dornero.cart.data.remote.CartItemsRemoteFactory;
import com.dornero.cart.data.remote.CartItemsRemoteImpl;
import com.dornero.cart.data.remote.CartItemsService;
import com.dornero.cart.domain.CartItemsInteractorFactory;
import com.dornero.cart.domain.CartItemsInteractorImpl;
import com.dornero.cart.domain.CartItemsModificationInteractorFactory;
import com.dornero.cart.domain.CartItemsModificationInteractorImpl;
import com.dornero.cart.interaction.data.remote.RemoteHelperFactory;
import com.dornero.cart.interaction.domain.ClearCartInteractor;
import com.dornero.cart.interaction.domain.UpdateCartInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.cart.presentation.CartItemsViewModel;
import com.dornero.cart.presentation.CartViewModelFactory;
import com.dornero.cart.presentation.image.CartEmptyImageSelector;
import com.dornero.cart.presentation.image.CartEmptyImageUrlProviderFactory;
import com.dornero.cart.presentation.image.privalia.PrivaliaImageProvider;
import com.dornero.cart.presentation.image.privalia.PrivaliaImageUrlProviderFactory;
import com.dornero.cart.presentation.image.dornero.DorneroImageProvider;
import com.dornero.cart.presentation.image.dornero.DorneroImageUrlProviderFactory;
import com.dornero.cart.presentation.tracking.CartAnalyticsTrackerFactory;
import com.dornero.cart.presentation.tracking.CartContextTrackerFactory;
import com.dornero.cart.presentation.tracking.CartItemsErrorTrackerFactory;
import com.dornero.cart.presentation.tracking.CartItemsErrorTrackerImpl;
import com.dornero.cart.presentation.tracking.CartItemsEventTrackerImpl;
import com.dornero.cart.ui.CartItemsFragment;
import com.dornero.cart.ui.CartItemsFragmentMembersInjector;
import com.dornero.orderpipe.common.OrderPipeIntentFactory;
import com.dornero.orderpipe.common.mapper.CartMapper;
import com.dornero.orderpipe.common.mapper.MapperFactory;
import com.dornero.orderpipe.common.mapper.ResultMapperFactory;
import com.dornero.premium.mapper.ConfigMapperFactory;
import com.dornero.premium.ui.BannerFragmentFactory;
import com.dornero.promotion.presentation.PromotionPresenterFactory;
import com.dornero.vpcore.app.App;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.BillingViewIntentBuilder;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.PickupPointIntentBuilder;
import com.garrinia.router.intentbuilder.PromotionsIntentBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartItemsComponentImpl implements CartItemsComponent {
  /**
   * Source of every external dependency; the intent builders and nested providers read from it at
   * call time instead of keeping their own copies of its values.
   */
  public final MemberComponent memberComponent;

  public final CartItemsComponentImpl cartItemsComponentImpl = this;

  /**
   * These provider fields are assigned only in initialize, so they stay null until the constructor
   * has run; most later fields wrap earlier ones.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<CartItemsService> cartItemsServiceProvider;

  public Provider<CartItemsRemoteImpl> cartItemsRemoteProvider;

  public Provider<ClearCartInteractor> clearCartInteractorProvider;

  public Provider<UpdateCartInteractor> updateCartInteractorProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<CartItemsRepositoryImpl> cartItemsDataProvider;

  public Provider<CartItemsInteractorImpl> cartItemsDomainProvider;

  public Provider<CartItemsModificationInteractorImpl> cartItemsDomainFactoryProvider;

  public Provider<Context> contextProvider;

  public Provider<CartItemsEventTrackerImpl> trackingProvider;

  public Provider<CartItemsErrorTrackerImpl> trackingEventsProvider;

  public Provider<FrozenCartEventsTracker> frozenCartEventsTrackerProvider;

  public Provider<App> vpCoreAppProvider;

  /**
   * Holds the member component's version name, which is passed as the String argument to both
   * image URL provider factories.
   */
  public Provider<String> configStringProvider;

  public Provider<DorneroImageProvider> dorneroImageProvider;

  public Provider<PrivaliaImageProvider> privaliaImageProvider;

  public Provider<CartEmptyImageSelector> imageProvider;

  public Provider<CartMapper> orderPipeMapperProvider;

  public Provider<CartItemsViewModel> presenterProvider;

  /**
   * Wiring finishes inside the constructor, so every provider field is set by the time a caller
   * can use the component.
   */
  public CartItemsComponentImpl(MemberComponent memberComponentParam) {
    this.memberComponent = memberComponentParam;
    initialize(memberComponentParam);
  }

  public static CartItemsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * This getter and the four below build a new intent builder on each call, around the router
   * fetched at that moment; a null router makes checkNotNullFromComponent throw
   * NullPointerException.
   */
  public final AddressIntentBuilder getAddressIntentBuilder() {
    return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  public final BillingViewIntentBuilder getBillingViewIntentBuilder() {
    return new BillingViewIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  public final HelpIntentBuilder getHelpIntentBuilder() {
    return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  public final PickupPointIntentBuilder getPickupPointIntentBuilder() {
    return new PickupPointIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  public final PromotionsIntentBuilder getPromotionsIntentBuilder() {
    return new PromotionsIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * The raw Provider casts below are needed because factories such as CartItemsInteractorFactory
   * take providers of interface types like Provider<CartItemsRepository>, while the fields hold
   * providers of implementation types, and Java generics do not convert between them; the
   * resulting unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final MemberComponent memberComponentParam) {
    // Order matters: each create call keeps the provider reference it is given, so a field must be
    // assigned before a later line passes it on, otherwise a null provider would be stored in the
    // factory.
    this.retrofitProvider = new RetrofitProvider(memberComponentParam);
    this.cartItemsServiceProvider = CartItemsServiceFactory.create(retrofitProvider);
    this.cartItemsRemoteProvider = CartItemsRemoteFactory.create(cartItemsServiceProvider, RemoteHelperFactory.create());
    this.clearCartInteractorProvider = new ClearCartInteractorProvider(memberComponentParam);
    this.updateCartInteractorProvider = new UpdateCartInteractorProvider(memberComponentParam);
    this.localeProvider = new LocaleProvider(memberComponentParam);
    // The repository combines the remote source, the clear and update cart interactors, the locale
    // and two factories that take no inputs; both domain interactors below share this one
    // repository provider.
    this.cartItemsDataProvider = CartRepositoryFactory.create((Provider) cartItemsRemoteProvider, CartDataFactory.create(), clearCartInteractorProvider, updateCartInteractorProvider, CartModelFactory.create(), localeProvider);
    this.cartItemsDomainProvider = CartItemsInteractorFactory.create((Provider) cartItemsDataProvider);
    this.cartItemsDomainFactoryProvider = CartItemsModificationInteractorFactory.create((Provider) cartItemsDataProvider);
    // The context, version name and app info providers feed the trackers and the image providers,
    // and each of them queries the member component again whenever it is asked.
    this.contextProvider = new ContextProvider(memberComponentParam);
    this.trackingProvider = CartContextTrackerFactory.create(contextProvider);
    this.trackingEventsProvider = CartItemsErrorTrackerFactory.create(contextProvider);
    this.frozenCartEventsTrackerProvider = new FrozenCartEventsTrackerProvider(memberComponentParam);
    this.vpCoreAppProvider = new VpCoreAppProvider(memberComponentParam);
    this.configStringProvider = new ConfigStringProvider(memberComponentParam);
    this.dorneroImageProvider = DorneroImageUrlProviderFactory.create(contextProvider, configStringProvider);
    this.privaliaImageProvider = PrivaliaImageUrlProviderFactory.create(contextProvider, configStringProvider);
    this.imageProvider = CartEmptyImageUrlProviderFactory.create(vpCoreAppProvider, dorneroImageProvider, privaliaImageProvider);
    // The order pipe mapper is built only from a result mapper factory and does not touch the
    // member component.
    this.orderPipeMapperProvider = MapperFactory.create(ResultMapperFactory.create());
    // The view model provider is the top of the chain and the only one the fragment receives,
    // wrapped by createViewModelProvider; it draws on both interactors, the context, error and
    // frozen-cart trackers, the image selector, the order pipe mapper, and the parameterless
    // analytics tracker, config mapper and promotion presenter factories.
    this.presenterProvider = CartViewModelFactory.create((Provider) cartItemsDomainProvider, (Provider) cartItemsDomainFactoryProvider, (Provider) trackingProvider, CartAnalyticsTrackerFactory.create(), (Provider) trackingEventsProvider, frozenCartEventsTrackerProvider, imageProvider, ConfigMapperFactory.create(), orderPipeMapperProvider, PromotionPresenterFactory.create());
  }

  @Override
  public void inject(CartItemsFragment target) {
    injectCartItemsFragment(target);
  }

  /**
   * Sets the fragment's view model factory, order pipe intent factory and banner fragment factory,
   * each newly created on this call, and returns the same fragment instance.
   */
  public final CartItemsFragment injectCartItemsFragment(CartItemsFragment instance) {
    CartItemsFragmentMembersInjector.injectViewModel(instance, createViewModelProvider());
    CartItemsFragmentMembersInjector.injectCommonUi(instance, createOrderPipeHelper());
    CartItemsFragmentMembersInjector.injectPremiumUi(instance, new BannerFragmentFactory());
    return instance;
  }

  /**
   * Creates a new factory object on each injection, but every one of them draws from the same
   * presenterProvider field.
   */
  public final ViewModelFactory<CartItemsViewModel> createViewModelProvider() {
    return new ViewModelFactory<>(presenterProvider);
  }

  /**
   * Passes freshly built address, pickup point, promotions, billing and help intent builders, all
   * wrapping the router read during this call.
   */
  public final OrderPipeIntentFactory createOrderPipeHelper() {
    return new OrderPipeIntentFactory(getAddressIntentBuilder(), getPickupPointIntentBuilder(), getPromotionsIntentBuilder(), getBillingViewIntentBuilder(), getHelpIntentBuilder());
  }

  /**
   * Collects the one required input: setMemberComponent throws NullPointerException on null right
   * away, and build throws IllegalStateException if it was never called, so a built component
   * always has a member component.
   */
  public static final class Builder implements CartItemsComponent.Builder {
    public MemberComponent memberComponent;

    @Override
    public Builder setMemberComponent(MemberComponent memberComponent) {
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public CartItemsComponent build() {
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new CartItemsComponentImpl(memberComponent);
    }
  }

  /**
   * Adapts the member component's Retrofit getter to Provider. Nothing is cached, so each get asks
   * the member component again and throws NullPointerException on a null result; the nested
   * providers below follow the same pattern for their own getters.
   */
  public static final class RetrofitProvider implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public RetrofitProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit());
    }
  }

  public static final class ClearCartInteractorProvider implements Provider<ClearCartInteractor> {
    public final MemberComponent memberComponent;

    public ClearCartInteractorProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public ClearCartInteractor get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getClearCartInteractor());
    }
  }

  public static final class UpdateCartInteractorProvider implements Provider<UpdateCartInteractor> {
    public final MemberComponent memberComponent;

    public UpdateCartInteractorProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public UpdateCartInteractor get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getUpdateCartInteractor());
    }
  }

  public static final class LocaleProvider implements Provider<LocaleManager> {
    public final MemberComponent memberComponent;

    public LocaleProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getLocale());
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

  public static final class FrozenCartEventsTrackerProvider implements Provider<FrozenCartEventsTracker> {
    public final MemberComponent memberComponent;

    public FrozenCartEventsTrackerProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public FrozenCartEventsTracker get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getFrozenCartEventsTracker());
    }
  }

  public static final class VpCoreAppProvider implements Provider<App> {
    public final MemberComponent memberComponent;

    public VpCoreAppProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public App get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo());
    }
  }

  /**
   * Supplies the member component's version name, not any other configuration value.
   */
  public static final class ConfigStringProvider implements Provider<String> {
    public final MemberComponent memberComponent;

    public ConfigStringProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getVersionName());
    }
  }
}

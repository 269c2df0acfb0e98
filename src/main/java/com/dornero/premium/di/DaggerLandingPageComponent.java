/*
 * Assembles the objects LoyaltyLandingPageActivity needs from services exposed by a
 * MemberComponent and a Lifecycle. The Builder collects both inputs, and the constructor stores
 * them and runs initialize. initialize wires a chain of Provider objects from Retrofit and an IO
 * scheduler up to the LoyaltyLandingViewModel provider. inject then fills the activity's fields: a
 * view-model factory backed by that provider, plus an image URL provider, an intent builder, a
 * toolbar delegate and the locale, the first four created anew on every call. The nested Provider
 * classes read their values from MemberComponent on each get().
 */
package com.dornero.premium.di;

import androidx.lifecycle.Lifecycle;

import com.dornero.cart.interaction.domain.UpdateCartInteractor;
import com.dornero.orderpipe.common.view.TimerStatusProvider;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateFactory;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateImpl;
import com.dornero.premium.data.remote.AddLoyaltyProductFromCartRemoteImpl;
import com.dornero.premium.data.remote.AddLoyaltyProductFromCheckoutRemoteImpl;
import com.dornero.premium.data.remote.AddLoyaltyProductFromOutsideOrerpipeRemoteImpl;
import com.dornero.premium.data.remote.CartRemoteDataSourceFactory;
import com.dornero.premium.data.remote.CartService;
import com.dornero.premium.data.remote.CartServiceFactory;
import com.dornero.premium.data.remote.CheckoutRemoteDataSourceFactory;
import com.dornero.premium.data.remote.CheckoutService;
import com.dornero.premium.data.remote.CheckoutServiceFactory;
import com.dornero.premium.data.remote.GetLoyaltyCatalogRemoteSource;
import com.dornero.premium.data.remote.GetLoyaltyConfigRemoteSource;
import com.dornero.premium.data.remote.LoyaltyCartFactory;
import com.dornero.premium.data.remote.LoyaltyRepositoryFactory;
import com.dornero.premium.data.remote.LoyaltyService;
import com.dornero.premium.data.remote.LoyaltyServiceFactory;
import com.dornero.premium.data.remote.LoyaltyStoreFactory;
import com.dornero.premium.data.remote.MapperFactory;
import com.dornero.premium.domain.GetLoyaltyConfigUseCaseFactory;
import com.dornero.premium.domain.LoyaltyConfigInteractor;
import com.dornero.premium.domain.LoyaltySubscriptionInteractor;
import com.dornero.premium.domain.LoyaltyUseCasesFactory;
import com.dornero.premium.presentation.LoyaltyLandingViewModel;
import com.dornero.premium.presentation.LoyaltyLandingViewModelFactory;
import com.dornero.premium.presentation.image.BannerImageUrlProvider;
import com.dornero.premium.presentation.mapper.LoyaltyMapperFactory;
import com.dornero.premium.presentation.mapper.ProductMapperFactory;
import com.dornero.premium.ui.view.LoyaltyLandingPageActivity;
import com.dornero.premium.ui.view.LoyaltyLandingPageActivity_MembersInjector;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DaggerLandingPageComponent implements LandingPageComponent {
  /**
   * Source of every external dependency; it is read again on each provider get() and each
   * injection, not only at construction.
   */
  public final MemberComponent memberComponent;

  /**
   * Used only when building the toolbar delegate during injection.
   */
  public final Lifecycle lifecycleOwner;

  public final DaggerLandingPageComponent self = this;

  /**
   * The Provider fields below are assigned only in initialize and stay null until it returns.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<LoyaltyService> loyaltyServiceProvider;

  public Provider<io.reactivex.Scheduler> rxProvider;

  public Provider<GetLoyaltyCatalogRemoteSource> dataSourceProvider;

  public Provider<UpdateCartInteractor> updateCartInteractorProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<AddLoyaltyProductFromOutsideOrerpipeRemoteImpl> loyaltyRepositoryProvider;

  public Provider<CartService> cartServiceProvider;

  public Provider<AddLoyaltyProductFromCartRemoteImpl> cartRepositoryProvider;

  public Provider<CheckoutService> checkoutServiceProvider;

  public Provider<AddLoyaltyProductFromCheckoutRemoteImpl> checkoutRemoteProvider;

  public Provider<LoyaltySubscriptionInteractor> loyaltyUseCaseProvider;

  public Provider<LoyaltyConfigInteractor> cartUseCaseProvider;

  public Provider<GetLoyaltyConfigRemoteSource> loyaltyDataProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<LoyaltyLandingViewModel> presenterProvider;

  /**
   * Stores both inputs for the injection-time helpers, then builds the provider graph, so the
   * component can inject as soon as the constructor returns.
   */
  public DaggerLandingPageComponent(MemberComponent memberComponentParam, Lifecycle lifecycleOwnerParam) {
    this.memberComponent = memberComponentParam;
    this.lifecycleOwner = lifecycleOwnerParam;
    initialize(memberComponentParam, lifecycleOwnerParam);

  }

  public static LandingPageComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LoyaltyLandingPageActivity activity) {
    injectLoyaltyLandingPageActivity(activity);
  }

  /**
   * Order matters: each provider is built from providers assigned on earlier lines, so moving a
   * line above one of its inputs would pass null into a factory. For example,
   * loyaltyServiceProvider needs retrofitProvider, and dataSourceProvider needs both
   * loyaltyServiceProvider and rxProvider.
   */
  public void initialize(final MemberComponent memberComponentParam,
      final Lifecycle lifecycleOwnerParam) {
    this.retrofitProvider = new RetrofitProviderFactory(memberComponentParam);
    this.loyaltyServiceProvider = LoyaltyServiceFactory.create(retrofitProvider);
    this.rxProvider = new RxProviderFactory(memberComponentParam);
    this.dataSourceProvider = LoyaltyStoreFactory.create(loyaltyServiceProvider, rxProvider);
    this.updateCartInteractorProvider = new UpdateCartInteractorFactory(memberComponentParam);
    this.localeProvider = new LocaleProviderFactory(memberComponentParam);
    // The same rxProvider feeds every remote source wired here, so all of them receive whatever IO
    // scheduler MemberComponent returns.
    this.loyaltyRepositoryProvider = LoyaltyRepositoryFactory.create(loyaltyServiceProvider, MapperFactory.create(), updateCartInteractorProvider, localeProvider, rxProvider);
    this.cartServiceProvider = CartServiceFactory.create(retrofitProvider);
    this.cartRepositoryProvider = CartRemoteDataSourceFactory.create(cartServiceProvider, MapperFactory.create(), rxProvider);
    this.checkoutServiceProvider = CheckoutServiceFactory.create(retrofitProvider);
    this.checkoutRemoteProvider = CheckoutRemoteDataSourceFactory.create(checkoutServiceProvider, MapperFactory.create(), rxProvider);
    // The raw Provider casts drop the generic element types of the four source providers at this
    // call.
    this.loyaltyUseCaseProvider = LoyaltyUseCasesFactory.create((Provider) dataSourceProvider, (Provider) loyaltyRepositoryProvider, (Provider) cartRepositoryProvider, (Provider) checkoutRemoteProvider);
    this.loyaltyDataProvider = LoyaltyCartFactory.create(loyaltyServiceProvider, rxProvider);
    // cartUseCaseProvider holds the LoyaltyConfigInteractor provider, built from
    // loyaltyDataProvider on the previous line.
    this.cartUseCaseProvider = GetLoyaltyConfigUseCaseFactory.create((Provider) loyaltyDataProvider);
    this.schedulersProvider = new SchedulersProviderFactory(memberComponentParam);
    // The view-model provider sits at the top of the chain. It combines the
    // LoyaltySubscriptionInteractor and LoyaltyConfigInteractor providers, two mappers, the value
    // of AnalyticsFactory.getInstance() and the SchedulersProvider.
    this.presenterProvider = LoyaltyLandingViewModelFactory.create(loyaltyUseCaseProvider, cartUseCaseProvider, LoyaltyMapperFactory.create(), ProductMapperFactory.create(), AnalyticsFactory.getInstance(), schedulersProvider);
  }

  /**
   * Each call builds new helper objects through the methods below rather than reusing earlier
   * ones, while the view-model factory wraps the single presenterProvider set in initialize. The
   * locale comes straight from MemberComponent.getLocale(), not through localeProvider. A null
   * from any checked getter raises NullPointerException before the activity is returned.
   */
  public LoyaltyLandingPageActivity injectLoyaltyLandingPageActivity(
      LoyaltyLandingPageActivity instance) {
    LoyaltyLandingPageActivity_MembersInjector.injectViewModel(instance, viewModelFactoryOfLoyaltyLandingViewModel());
    LoyaltyLandingPageActivity_MembersInjector.injectImageLoader(instance, imageLoader());
    LoyaltyLandingPageActivity_MembersInjector.injectIntentBuilder(instance, routerIntentBuilder());
    LoyaltyLandingPageActivity_MembersInjector.injectToolbarDelegate(instance, toolbarPresenter());
    LoyaltyLandingPageActivity_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
    return instance;
  }

  /**
   * Needs both the context and the version name from MemberComponent; a null for either throws
   * NullPointerException.
   */
  public BannerImageUrlProvider imageLoader() {
    return new BannerImageUrlProvider(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getVersionName()));
  }

  public CartAbTestChecker cartAbTestChecker() {
    return new CartAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), memberComponent.getSchedulerVersion());
  }

  /**
   * Wraps a newly built NoSolidToolbarDelegateImpl together with the stored Lifecycle.
   */
  public NoSolidToolbarDelegate toolbarPresenter() {
    return NoSolidToolbarDelegateFactory.provideDelegate(noSolidToolbarDelegateImpl(), lifecycleOwner);
  }

  /**
   * Builds a new TimerStatusProvider and CartAbTestChecker for every delegate; the remaining
   * inputs are read from MemberComponent with null checks.
   */
  public NoSolidToolbarDelegateImpl noSolidToolbarDelegateImpl() {
    return new NoSolidToolbarDelegateImpl(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getGetCartInteractor()), new TimerStatusProvider(), Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()), cartAbTestChecker(), Preconditions.checkNotNullFromComponent(memberComponent.getRouter()),
        Preconditions.checkNotNullFromComponent(memberComponent.getApplication()));
  }

  public OrderPipeIntentBuilder routerIntentBuilder() {
    return new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * Creates a new ViewModelFactory per call, all backed by the same presenterProvider.
   */
  public ViewModelFactory<LoyaltyLandingViewModel> viewModelFactoryOfLoyaltyLandingViewModel() {
    return new ViewModelFactory<LoyaltyLandingViewModel>(presenterProvider);
  }

  /**
   * Both setters must be called, in any order, before build; a null argument to either setter
   * throws NullPointerException immediately.
   */
  public static final class Builder implements LandingPageComponent.Builder {
    public MemberComponent memberComponent;

    public Lifecycle lifecycleOwner;

    public Builder() {
    }

    @Override
    public Builder setMemberComponent(MemberComponent memberComponent) {
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public Builder setLifecycleOwner(Lifecycle lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public LandingPageComponent build() {
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      Preconditions.checkBuilderRequirement(lifecycleOwner, Lifecycle.class);
      return new DaggerLandingPageComponent(memberComponent, lifecycleOwner);
    }
  }

  /**
   * Each nested provider keeps no value of its own: every get() asks MemberComponent again and
   * rejects a null result with NullPointerException.
   */
  public static final class RetrofitProviderFactory implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public RetrofitProviderFactory(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getOperationRetrofit());
    }
  }

  /**
   * Supplies the IO scheduler passed to every remote source wired in initialize.
   */
  public static final class RxProviderFactory implements Provider<io.reactivex.Scheduler> {
    public final MemberComponent memberComponent;

    public RxProviderFactory(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public io.reactivex.Scheduler get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getIoScheduler());
    }
  }

  /**
   * Supplies the cart updater, consumed only by loyaltyRepositoryProvider.
   */
  public static final class UpdateCartInteractorFactory implements Provider<UpdateCartInteractor> {
    public final MemberComponent memberComponent;

    public UpdateCartInteractorFactory(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public UpdateCartInteractor get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getUpdateCartInteractor());
    }
  }

  /**
   * Backs localeProvider for the AddLoyaltyProductFromOutsideOrerpipeRemoteImpl provider; the
   * activity's own locale is fetched separately during injection.
   */
  public static final class LocaleProviderFactory implements Provider<LocaleManager> {
    public final MemberComponent memberComponent;

    public LocaleProviderFactory(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getLocale());
    }
  }

  /**
   * Supplies the SchedulersProvider used only by the view-model provider.
   */
  public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
    public final MemberComponent memberComponent;

    public SchedulersProviderFactory(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
    }
  }
}

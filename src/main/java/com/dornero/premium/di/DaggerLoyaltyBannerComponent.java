/*
 * Wires the dependencies of the two premium banner fragments, subscription and renewal, from a
 * single MemberComponent. The constructor runs initialize, which chains providers from Retrofit
 * and an IO scheduler through the loyalty, cart and checkout remote sources. The chain leads to a
 * LoyaltySubscriptionInteractor and finally a PremiumBannerViewModel provider. Both injection
 * entry points take the same two steps: a BannerRouter goes in through the injector shared by
 * banner fragments, then a fragment-specific injector sets a view-model factory backed by that one
 * provider. No Lifecycle or config interactor is involved.
 */
package com.dornero.premium.di;

import com.dornero.cart.interaction.domain.UpdateCartInteractor;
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
import com.dornero.premium.data.remote.LoyaltyRepositoryFactory;
import com.dornero.premium.data.remote.LoyaltyService;
import com.dornero.premium.data.remote.LoyaltyServiceFactory;
import com.dornero.premium.data.remote.LoyaltyStoreFactory;
import com.dornero.premium.data.remote.MapperFactory;
import com.dornero.premium.domain.LoyaltySubscriptionInteractor;
import com.dornero.premium.domain.LoyaltyUseCasesFactory;
import com.dornero.premium.presentation.LoyaltyViewModelFactory;
import com.dornero.premium.presentation.PremiumBannerViewModel;
import com.dornero.premium.ui.banner.BannerRouter;
import com.dornero.premium.ui.banner.PremiumBannerFragment_MembersInjector;
import com.dornero.premium.ui.banner.PremiumRenewalFragment;
import com.dornero.premium.ui.banner.PremiumRenewalFragment_MembersInjector;
import com.dornero.premium.ui.banner.PremiumSubscriptionFragment;
import com.dornero.premium.ui.banner.PremiumSubscriptionFragment_MembersInjector;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.PremiumIntentBuilder;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DaggerLoyaltyBannerComponent implements LoyaltyBannerComponent {
  /**
   * Read by the nested provider classes on every get() and by routerIntentBuilder on each
   * injection.
   */
  public final MemberComponent memberComponent;

  public final DaggerLoyaltyBannerComponent self = this;

  /**
   * Assigned only by initialize, so each stays null until the constructor finishes.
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

  public Provider<LoyaltySubscriptionInteractor> useCaseProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<PremiumBannerViewModel> presenterProvider;

  /**
   * Builds the whole provider graph before returning, so injection can run right after
   * construction.
   */
  public DaggerLoyaltyBannerComponent(MemberComponent memberComponentParam) {
    this.memberComponent = memberComponentParam;
    initialize(memberComponentParam);

  }

  public static LoyaltyBannerComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void injectSubscription(PremiumSubscriptionFragment premiumSubscriptionFragment) {
    injectPremiumSubscriptionFragment(premiumSubscriptionFragment);
  }

  @Override
  public void injectRenewal(PremiumRenewalFragment premiumRenewalFragment) {
    injectPremiumRenewalFragment(premiumRenewalFragment);
  }

  /**
   * Lines run in dependency order: each factory receives providers assigned above it, so
   * reordering could hand a null provider to a factory. For example, useCaseProvider needs the
   * four source providers built on the preceding lines.
   */
  public void initialize(final MemberComponent memberComponentParam) {
    this.retrofitProvider = new RetrofitProviderFactory(memberComponentParam);
    this.loyaltyServiceProvider = LoyaltyServiceFactory.create(retrofitProvider);
    this.rxProvider = new RxProviderFactory(memberComponentParam);
    this.dataSourceProvider = LoyaltyStoreFactory.create(loyaltyServiceProvider, rxProvider);
    this.updateCartInteractorProvider = new UpdateCartInteractorFactory(memberComponentParam);
    this.localeProvider = new LocaleProviderFactory(memberComponentParam);
    this.loyaltyRepositoryProvider = LoyaltyRepositoryFactory.create(loyaltyServiceProvider, MapperFactory.create(), updateCartInteractorProvider, localeProvider, rxProvider);
    this.cartServiceProvider = CartServiceFactory.create(retrofitProvider);
    this.cartRepositoryProvider = CartRemoteDataSourceFactory.create(cartServiceProvider, MapperFactory.create(), rxProvider);
    this.checkoutServiceProvider = CheckoutServiceFactory.create(retrofitProvider);
    this.checkoutRemoteProvider = CheckoutRemoteDataSourceFactory.create(checkoutServiceProvider, MapperFactory.create(), rxProvider);
    // The raw Provider casts remove the generic element types of the four source providers for
    // this call.
    this.useCaseProvider = LoyaltyUseCasesFactory.create((Provider) dataSourceProvider, (Provider) loyaltyRepositoryProvider, (Provider) cartRepositoryProvider, (Provider) checkoutRemoteProvider);
    this.schedulersProvider = new SchedulersProviderFactory(memberComponentParam);
    // The banner view model takes only the LoyaltySubscriptionInteractor and schedulers providers,
    // fewer inputs than the landing-page view model.
    this.presenterProvider = LoyaltyViewModelFactory.create(useCaseProvider, schedulersProvider);
  }

  /**
   * Each call builds a new BannerRouter around a new PremiumIntentBuilder; neither is cached.
   */
  public BannerRouter bannerRouter() {
    return new BannerRouter(routerIntentBuilder());
  }

  public PremiumIntentBuilder routerIntentBuilder() {
    // The router from MemberComponent must be non-null, or this throws NullPointerException.
    return new PremiumIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * A new factory per call, but every one reads from the same presenterProvider.
   */
  public ViewModelFactory<PremiumBannerViewModel> viewModelFactoryOfPremiumBannerViewModel() {
    return new ViewModelFactory<PremiumBannerViewModel>(presenterProvider);
  }

  /**
   * The router goes in through the injector common to banner fragments. The view-model factory
   * then goes in through the subscription fragment's own injector, and the instance passed in is
   * returned after both.
   */
  public PremiumSubscriptionFragment injectPremiumSubscriptionFragment(
      PremiumSubscriptionFragment instance) {
    PremiumBannerFragment_MembersInjector.injectDependency(instance, bannerRouter());
    PremiumSubscriptionFragment_MembersInjector.injectViewModel(instance, viewModelFactoryOfPremiumBannerViewModel());
    return instance;
  }

  /**
   * Same two steps as the subscription path, using the renewal fragment's injector for the
   * view-model factory.
   */
  public PremiumRenewalFragment injectPremiumRenewalFragment(PremiumRenewalFragment instance) {
    PremiumBannerFragment_MembersInjector.injectDependency(instance, bannerRouter());
    PremiumRenewalFragment_MembersInjector.injectViewModel(instance, viewModelFactoryOfPremiumBannerViewModel());
    return instance;
  }

  /**
   * setMemberComponent must be called before build; a null argument throws NullPointerException at
   * once.
   */
  public static final class Builder implements LoyaltyBannerComponent.Builder {
    public MemberComponent memberComponent;

    public Builder() {
    }

    @Override
    public Builder setMemberComponent(MemberComponent memberComponent) {
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public LoyaltyBannerComponent build() {
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new DaggerLoyaltyBannerComponent(memberComponent);
    }
  }

  /**
   * Like the other nested providers, holds no cached value: each get() reads MemberComponent again
   * and throws NullPointerException on null.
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
   * Supplies the IO scheduler passed to every remote source in initialize.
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
   * Used only through localeProvider for the AddLoyaltyProductFromOutsideOrerpipeRemoteImpl
   * provider; no fragment here receives the locale directly.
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
   * Feeds only the view-model provider.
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

/*
 * Wires the checkout screen's dependencies from a MemberComponent. The constructor stores that
 * component and calls initialize, which builds a chain of providers up to viewModelProvider. The
 * chain runs from Retrofit and the IO scheduler through the service, the remote data source and
 * the use case, and adds trackers, mappers and schedulers along the way. inject then gives a
 * CheckoutFragment a ViewModelFactory over that provider, together with navigation, banner,
 * tracking and router objects that are built fresh on each call. The nested Provider classes read
 * their values from the MemberComponent lazily, on every get.
 */
package com.garrinia.features.checkout.di;

import android.content.Context;

import com.dornero.orderpipe.common.OrderPipeIntentFactory;
import com.dornero.orderpipe.common.mapper.CartMapper;
import com.dornero.orderpipe.common.mapper.MapperFactory;
import com.dornero.orderpipe.common.mapper.ResultMapperFactory;
import com.dornero.premium.mapper.ConfigMapperFactory;
import com.dornero.premium.ui.BannerFragmentFactory;
import com.dornero.promotion.presentation.PromotionStateFactory2;
import com.dornero.promotion.presentation.PromotionStateFactory;
import com.dornero.promotion.presentation.PromotionPresenterFactory;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.checkout.data.remote.CheckoutDataSourceFactory;
import com.garrinia.features.checkout.data.remote.CheckoutRemoteDataSource;
import com.garrinia.features.checkout.data.remote.CheckoutService;
import com.garrinia.features.checkout.domain.CheckoutUseCase2;
import com.garrinia.features.checkout.domain.CheckoutUseCaseFactory;
import com.garrinia.features.checkout.presentation.CheckoutDomainMapper;
import com.garrinia.features.checkout.presentation.CheckoutPresentationFactory;
import com.garrinia.features.checkout.presentation.CheckoutViewModel;
import com.garrinia.features.checkout.presentation.CheckoutViewModelFactory;
import com.garrinia.features.checkout.presentation.tracking.CheckoutErrorTracker;
import com.garrinia.features.checkout.presentation.tracking.CheckoutErrorTracker_Factory;
import com.garrinia.features.checkout.presentation.tracking.CheckoutTracker;
import com.garrinia.features.checkout.presentation.tracking.CheckoutTracker_Factory;
import com.garrinia.features.checkout.presentation.tracking.TrackingMapper;
import com.garrinia.features.checkout.presentation.tracking.PromotionTrackerFactory;
import com.garrinia.features.checkout.ui.CheckoutFragment;
import com.garrinia.features.checkout.ui.CheckoutFragmentInjector;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.BillingViewIntentBuilder;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;
import com.garrinia.router.intentbuilder.PickupPointIntentBuilder;
import com.garrinia.router.intentbuilder.PromotionsIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCheckoutComponent implements CheckoutComponent {
    public Provider<Context> contextProvider;
    public Provider<io.reactivex.Scheduler> ioSchedulerProvider;
    public Provider<LocaleManager> localeProvider;
    public final DaggerCheckoutComponent self = this;
    public Provider<SchedulersProvider> schedulersProvider;
    public Provider<Retrofit> zendeskRetrofitProvider;
    public Provider<CheckoutErrorTracker> zendeskTrackerProvider;
    public Provider<CheckoutService> zendeskWebServiceProvider;
    public Provider<CartMapper> zpipeMapperProvider;
    public Provider<TrackingMapper> zpipeTrackerProvider;
    public Provider<CheckoutTracker> zpipeWebTrackerProvider;
    public Provider<CheckoutRemoteDataSource> remoteDataSourceProvider;
    public Provider<CheckoutUseCase2> checkoutUseCaseProvider;
    public Provider<CheckoutDomainMapper> domainMapperProvider;
    public Provider<CheckoutViewModel> viewModelProvider;
    /**
     * Kept for the create methods, which read the router and locale from it on each injection.
     * initialize does not use this field; it takes the component as a parameter.
     */
    public final MemberComponent memberComponent;

    /**
     * This builder holds the one required input, the MemberComponent.
     */
    public static final class ComponentBuilder implements CheckoutComponent.Builder {
        public MemberComponent memberComponent;

        public ComponentBuilder() {
        }

        @Override // com.garrinia.features.checkout.di.CheckoutComponent.Builder
        public ComponentBuilder setMemberComponent(MemberComponent memberComponent) {
            // Rejects null immediately with checkNotNull, so a null component fails here rather
            // than at build.
            this.memberComponent = Preconditions.checkNotNull(memberComponent);
            return this;
        }

        @Override // com.garrinia.features.checkout.di.CheckoutComponent.Builder
        public CheckoutComponent build() {
            // Throws IllegalStateException, naming MemberComponent, when setMemberComponent was
            // never called.
            Preconditions.checkBuilderRequirement(this.memberComponent, MemberComponent.class);
            return new DaggerCheckoutComponent(this.memberComponent);
        }
    }

    /**
     * Each call returns a fresh builder with no component set.
     */
    public static CheckoutComponent.Builder builder() {
        return new ComponentBuilder();
    }

    public DaggerCheckoutComponent(MemberComponent memberComponent) {
        this.memberComponent = memberComponent;
        initialize(memberComponent);
    }

    /**
     * Order matters here: each factory takes providers created on earlier lines, so moving a line
     * above the one that fills its input would pass null. None of these providers is wrapped in a
     * caching provider. Each get therefore goes back through its factory and, for the Impl
     * classes, back to the MemberComponent.
     */
    public final void initialize(MemberComponent memberComponent) {
        RetrofitProviderImpl retrofitProviderImpl = new RetrofitProviderImpl(memberComponent);
        this.zendeskRetrofitProvider = retrofitProviderImpl;
        this.zendeskWebServiceProvider = CheckoutServiceFactory2.create(retrofitProviderImpl);
        RxSchedulerProviderImpl rxSchedulerProviderImpl = new RxSchedulerProviderImpl(memberComponent);
        this.ioSchedulerProvider = rxSchedulerProviderImpl;
        // This needs both the service provider and the IO scheduler provider, so it must come
        // after both are created.
        this.remoteDataSourceProvider = CheckoutDataSourceFactory.create(this.zendeskWebServiceProvider, rxSchedulerProviderImpl);
        this.checkoutUseCaseProvider = CheckoutUseCaseFactory.create((Provider) this.remoteDataSourceProvider);
        ContextProviderImpl contextProviderImpl = new ContextProviderImpl(memberComponent);
        this.contextProvider = contextProviderImpl;
        // Both trackers are built on the same context provider; the second one reads it back
        // through the field.
        this.zpipeWebTrackerProvider = CheckoutTracker_Factory.create(contextProviderImpl);
        this.zendeskTrackerProvider = CheckoutErrorTracker_Factory.create(this.contextProvider);
        this.localeProvider = new LocaleProviderImpl(memberComponent);
        this.zpipeTrackerProvider = PromotionTrackerFactory.create(PromotionPresenterFactory.create(), this.localeProvider);
        this.zpipeMapperProvider = MapperFactory.create(ResultMapperFactory.create());
        // The domain mapper takes the cart mapper provider made just above and the same locale
        // provider used by the promotion tracker.
        this.domainMapperProvider = CheckoutPresentationFactory.create(ConfigMapperFactory.create(), PromotionPresenterFactory.create(), this.zpipeMapperProvider, PromotionStateFactory2.create(), this.localeProvider);
        this.schedulersProvider = new SchedulersProviderImpl(memberComponent);
        // The view model provider is the end of the chain. It combines the use case, both
        // trackers, the promotion tracker, the domain mapper, a presenter factory, the analytics
        // instance and the schedulers provider.
        this.viewModelProvider = CheckoutViewModelFactory.create(this.checkoutUseCaseProvider, (Provider) this.zpipeWebTrackerProvider, (Provider) this.zendeskTrackerProvider, this.zpipeTrackerProvider, this.domainMapperProvider, com.garrinia.features.checkout.presentation.CheckoutPresenterFactory.create(), AnalyticsFactory.getInstance(), this.schedulersProvider);
    }

    @Override // com.garrinia.features.checkout.di.CheckoutComponent
    public void inject(CheckoutFragment checkoutFragment) {
        injectFragment(checkoutFragment);
    }

    /**
     * Sets five members in turn through CheckoutFragmentInjector. Each inject call creates a new
     * ViewModelFactory, intent factory, banner factory, TrackingMapper and router builder, so
     * these objects are not shared between fragments. The view model provider behind the factory
     * is shared.
     */
    public final CheckoutFragment injectFragment(CheckoutFragment checkoutFragment) {
        CheckoutFragmentInjector.injectViewModel(checkoutFragment, createViewModelFactory());
        CheckoutFragmentInjector.injectOrderPipe(checkoutFragment, createOrderPipeNavigator());
        CheckoutFragmentInjector.injectPremium(checkoutFragment, new BannerFragmentFactory());
        CheckoutFragmentInjector.injectTracker(checkoutFragment, createCheckoutTracker());
        CheckoutFragmentInjector.injectRouter(checkoutFragment, createRouterIntentBuilder());
        return checkoutFragment;
    }

    public final ViewModelFactory<CheckoutViewModel> createViewModelFactory() {
        return new ViewModelFactory<>(this.viewModelProvider);
    }

    /**
     * Each intent builder method asks memberComponent for the router again and throws
     * NullPointerException if the router is null.
     */
    public final AddressIntentBuilder createOrderIntentBuilder() {
        return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    public final PickupPointIntentBuilder createPremiumIntentBuilder() {
        return new PickupPointIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    public final BillingViewIntentBuilder createBasketIntentBuilder() {
        return new BillingViewIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    public final PromotionsIntentBuilder createPromotionIntentBuilder() {
        return new PromotionsIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    public final HelpIntentBuilder createCheckoutIntentBuilder() {
        return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    public final OrderPipeIntentFactory createOrderPipeNavigator() {
        // The five builders go to OrderPipeIntentFactory by position: address, pickup point,
        // promotions, billing view, then help. This differs from the order in which the methods
        // are declared, so any change must keep these positions matched to the constructor.
        return new OrderPipeIntentFactory(createOrderIntentBuilder(), createPremiumIntentBuilder(), createPromotionIntentBuilder(), createBasketIntentBuilder(), createCheckoutIntentBuilder());
    }

    public final TrackingMapper createCheckoutTracker() {
        // Builds a TrackingMapper directly from a new PromotionStateFactory and the component's
        // locale. It is separate from the TrackingMapper instances that zpipeTrackerProvider
        // produces for the view model.
        return new TrackingMapper(new PromotionStateFactory(), Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
    }

    public final MiscIntentBuilder createRouterIntentBuilder() {
        return new MiscIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    /**
     * Reads the operation Retrofit from the member component on every get, with no caching. A null
     * result throws NullPointerException.
     */
    public static final class RetrofitProviderImpl implements Provider<Retrofit> {
        public final MemberComponent memberComponent;

        public RetrofitProviderImpl(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override // javax.inject.Provider
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getOperationRetrofit());
        }
    }

    /**
     * Works like RetrofitProviderImpl, but for the IO scheduler.
     */
    public static final class RxSchedulerProviderImpl implements Provider<io.reactivex.Scheduler> {
        public final MemberComponent memberComponent;

        public RxSchedulerProviderImpl(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override // javax.inject.Provider
        public io.reactivex.Scheduler get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getIoScheduler());
        }
    }

    /**
     * Works like RetrofitProviderImpl, but for the Context the trackers use.
     */
    public static final class ContextProviderImpl implements Provider<Context> {
        public final MemberComponent memberComponent;

        public ContextProviderImpl(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override // javax.inject.Provider
        public Context get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getContext());
        }
    }

    /**
     * Works like RetrofitProviderImpl, but for the LocaleManager.
     */
    public static final class LocaleProviderImpl implements Provider<LocaleManager> {
        public final MemberComponent memberComponent;

        public LocaleProviderImpl(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override // javax.inject.Provider
        public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale());
        }
    }

    /**
     * Works like RetrofitProviderImpl, but for the SchedulersProvider passed to the view model.
     */
    public static final class SchedulersProviderImpl implements Provider<SchedulersProvider> {
        public final MemberComponent memberComponent;

        public SchedulersProviderImpl(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override // javax.inject.Provider
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getSchedulers());
        }
    }
}

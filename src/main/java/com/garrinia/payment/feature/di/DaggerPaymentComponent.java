/*
 * Dagger component for the payment screen. It draws Retrofit, the cart refresh interactor,
 * schedulers and the router from a MemberComponent, and wires them into the provider chain
 * Retrofit → PaymentService → RemotePaymentRepository → PaymentUseCase → PaymentViewModel. inject
 * fills a PaymentFragment with a view model factory, a web view client and two intent builders.
 * None of the providers is scoped, so each resolution builds fresh objects, and router-based
 * objects are created anew on every injection.
 */
package com.garrinia.payment.feature.di;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.payment.feature.data.remote.PaymentService;
import com.garrinia.payment.feature.data.remote.RemotePaymentRepository;
import com.garrinia.payment.feature.data.remote.RemotePaymentRepositoryFactory;
import com.garrinia.payment.feature.domain.PaymentUseCase;
import com.garrinia.payment.feature.domain.PaymentUseCaseFactory;
import com.garrinia.payment.feature.presentation.PaymentPresenterFactory;
import com.garrinia.payment.feature.presentation.PaymentViewModel;
import com.garrinia.payment.feature.presentation.PaymentWebViewClient;
import com.garrinia.payment.feature.presentation.PresenterFactory;
import com.garrinia.payment.feature.presentation.StateFactory;
import com.garrinia.payment.feature.ui.PaymentFragment;
import com.garrinia.payment.feature.ui.PaymentFragmentMembersInjector;
import com.garrinia.router.intentbuilder.ConfirmationViewIntentBuilder;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerPaymentComponent implements PaymentComponent {
    public final DaggerPaymentComponent self = this;

    public final MemberComponent memberComponent;

    public Provider<Retrofit> retrofitProvider;

    public Provider<PaymentService> paymentServiceProvider;

    public Provider<RemotePaymentRepository> remoteRepositoryProvider;

    public Provider<PaymentUseCase> useCaseProvider;

    public Provider<CartRefreshInteractor> cartRefreshInteractorProvider;

    public Provider<SchedulersProvider> schedulersProviderProvider;

    public Provider<PaymentViewModel> presenterProvider;

    public DaggerPaymentComponent(MemberComponent memberComponentParam) {
        memberComponent = memberComponentParam;

        initialize(memberComponentParam);
    }

    public static PaymentComponent.Builder builder() {
        return new DaggerPaymentComponent.Builder();
    }

    public final ConfirmationViewIntentBuilder intentBuilder() {
        // checkNotNullFromComponent rejects a null router from the member component instead of passing it
        // on.
        return new ConfirmationViewIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    /**
     * The providers must be created in this order, because each create call captures the field
     * value assigned just before it. Moving a line up would capture null. The unchecked
     * suppression covers the raw Provider cast, which lets the repository provider be passed where
     * Provider<PaymentRemoteSource> is expected.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final MemberComponent memberComponentParam) {
        // This provider reads Retrofit from the member component on each get() and keeps no copy,
        // so a null from the member component fails at resolution time.
        this.retrofitProvider = new RetrofitProvider(memberComponentParam);

        this.paymentServiceProvider = PaymentServiceFactory2.create(retrofitProvider);

        this.remoteRepositoryProvider = RemotePaymentRepositoryFactory.create(paymentServiceProvider);

        // the repository is handed over as the use case's remote source
        this.useCaseProvider = PaymentUseCaseFactory.create((Provider) remoteRepositoryProvider);

        this.cartRefreshInteractorProvider = new CartRefreshInteractorProvider(memberComponentParam);

        this.schedulersProviderProvider = new SchedulersProviderProvider(memberComponentParam);

        // The two mapper factories are shared singletons, but the mappers they return are newly
        // created on each get(). The resulting provider is later handed to the ViewModelFactory.
        this.presenterProvider = PaymentPresenterFactory.create(useCaseProvider, cartRefreshInteractorProvider, PresenterFactory.getInstance(), StateFactory.getInstance(), AnalyticsFactory.getInstance(), schedulersProviderProvider);
    }

    @Override
    public void inject(PaymentFragment paymentFragment) {
        injectPaymentFragment(paymentFragment);
    }

    /**
     * Each call creates a new view model factory, web view client and pair of intent builders.
     * Each object that uses the router asks the member component for it again.
     */
    public final PaymentFragment injectPaymentFragment(PaymentFragment instance) {
        PaymentFragmentMembersInjector.injectViewModel(instance, provideViewModelFactory());
        PaymentFragmentMembersInjector.injectPresenter(instance, providePresenterFactory());
        PaymentFragmentMembersInjector.injectIntentFactory(instance, intentBuilder());
        PaymentFragmentMembersInjector.injectIntentBuilder(instance, provideRouter());
        return instance;
    }

    public final MiscIntentBuilder provideRouter() {
        return new MiscIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    public final PaymentWebViewClient providePresenterFactory() {
        return new PaymentWebViewClient(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    public final ViewModelFactory<PaymentViewModel> provideViewModelFactory() {
        // Each get() on presenterProvider resolves the whole chain again, producing a new
        // PaymentViewModel with its own use case, repository and service.
        return new ViewModelFactory<>(presenterProvider);
    }

    /**
     * The member component is the only requirement, and it must be set before build().
     */
    public static final class Builder implements PaymentComponent.Builder {
        public MemberComponent memberComponent;

        public Builder() {
        }

        @Override
        public DaggerPaymentComponent.Builder memberComponent(MemberComponent component) {
            // A null component is rejected immediately, not deferred until build().
            this.memberComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public PaymentComponent build() {
            // Throws if memberComponent(...) was never called.
            Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
            return new DaggerPaymentComponent(memberComponent);
        }
    }

    /**
     * This provider and the two below it share the same shape: each forwards one getter of the
     * member component on every get() and rejects a null result.
     */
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

    public static final class CartRefreshInteractorProvider implements Provider<CartRefreshInteractor> {
        public final MemberComponent memberComponent;

        public CartRefreshInteractorProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public CartRefreshInteractor get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getCartRefreshInteractor());
        }
    }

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

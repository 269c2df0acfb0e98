/*
 * Builds the cart recovery graph from a single MemberComponent. The builder checks that it is set,
 * and initialize chains providers from the secure Retrofit through the service, remote, repository
 * and use case to the view model, with refresh and tracking dependencies added alongside.
 * Injection gives the bottom sheet a ViewModelFactory over that chain and an intent builder made
 * from the component's router. The MemberComponent is also kept as a field because the router is
 * read only at injection time.
 */
package com.dornero.recovery.cart.di;

import android.content.Context;

import com.dornero.cart.interaction.data.remote.RemoteHelperFactory;
import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.recovery.cart.data.CartRecoveryRepositoryFactory;
import com.dornero.recovery.cart.data.CartRecoveryRepositoryImpl;
import com.dornero.recovery.cart.data.remote.CartRecoveryRemoteImpl;
import com.dornero.recovery.cart.data.remote.CartRecoveryService;
import com.dornero.recovery.cart.data.remote.CartRemoteFactory;
import com.dornero.recovery.cart.domain.CartRecoveryInteractorFactory;
import com.dornero.recovery.cart.domain.CartRecoveryUseCase;
import com.dornero.recovery.cart.presentation.CartRecoveryViewModel;
import com.dornero.recovery.cart.presentation.CartRecoveryViewModelFactory;
import com.dornero.recovery.cart.presentation.tracking.CartRecoveryAnalyticsFactory;
import com.dornero.recovery.cart.presentation.tracking.CartRecoveryTrackerFactory;
import com.dornero.recovery.cart.presentation.tracking.MixpanelCartRecoveryTracker;
import com.dornero.recovery.cart.ui.CartRecoveryBottomSheet;
import com.dornero.recovery.cart.ui.CartRecoveryBottomSheetMembersInjector;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartRecoveryComponentImpl implements CartRecoveryComponent {
	/**
	 * Kept after construction because intentBuilder() reads the router from it on each injection.
	 */
	public final MemberComponent memberComponent;

	public final CartRecoveryComponentImpl cartRecoveryComponentImpl = this;

	public Provider<Retrofit> retrofitProvider;

	public Provider<CartRecoveryService> cartRecoveryServiceProvider;

	public Provider<CartRecoveryRemoteImpl> remoteProvider;

	public Provider<CartRecoveryRepositoryImpl> dataRepositoryProvider;

	public Provider<CartRecoveryUseCase> domainProvider;

	public Provider<CartRefreshInteractor> refreshInteractorProvider;

	public Provider<Context> contextProvider;

	public Provider<MixpanelCartRecoveryTracker> trackingProvider;

	public Provider<CartRecoveryViewModel> viewModelProvider;

	public CartRecoveryComponentImpl(MemberComponent memberComponentParam) {
		this.memberComponent = memberComponentParam;
		// Calls initialize so every provider field is set before inject can use viewModelProvider.
		initialize(memberComponentParam);
	}

	public static CartRecoveryComponent.Builder builder() {
		return new CartRecoveryComponentImpl.CartRecoveryComponentBuilder();
	}

	/**
	 * Each line reads providers assigned on earlier lines, so the order here must follow the
	 * dependency chain.
	 */
	public final void initialize(final MemberComponent memberComponentParam) {
		this.retrofitProvider = new CartRetrofitFactory(memberComponentParam);
		this.cartRecoveryServiceProvider = CartRecoveryServiceFactory.create(retrofitProvider);
		// RemoteHelperFactory.create() provides the CartErrorMapper that CartRemoteFactory pairs
		// with the service.
		this.remoteProvider = CartRemoteFactory.create(cartRecoveryServiceProvider, RemoteHelperFactory.create());
		// the implementation provider is handed over as a provider of the remote interface
		this.dataRepositoryProvider = CartRecoveryRepositoryFactory.create((Provider) remoteProvider);
		// The use case sits on the repository, which wraps the remote, giving the chain service,
		// remote, repository, use case.
		this.domainProvider = CartRecoveryInteractorFactory.create((Provider) dataRepositoryProvider);
		this.refreshInteractorProvider = new CartRefreshInteractorFactory(memberComponentParam);
		this.contextProvider = new ContextFactory(memberComponentParam);
		// The Mixpanel tracker gets the Android Context from the MemberComponent, looked up each
		// time trackingProvider is resolved.
		this.trackingProvider = CartRecoveryAnalyticsFactory.create(contextProvider);
		// The view model factory receives the Mixpanel tracker provider as a raw Provider, plus a
		// second provider from CartRecoveryTrackerFactory.getInstance().
		this.viewModelProvider = CartRecoveryViewModelFactory.create(domainProvider, refreshInteractorProvider, (Provider) trackingProvider, CartRecoveryTrackerFactory.getInstance());
	}

	@Override
	public void inject(CartRecoveryBottomSheet activity) {
		injectBottomSheet(activity);
	}

	/**
	 * Sets two fields. Unlike the lazily resolved view model, the router is read from
	 * memberComponent right away, so a null router makes inject throw.
	 */
	public final CartRecoveryBottomSheet injectBottomSheet(CartRecoveryBottomSheet instance) {
		CartRecoveryBottomSheetMembersInjector.injectViewModel(instance, viewModelFactory());
		CartRecoveryBottomSheetMembersInjector.injectIntentBuilder(instance, intentBuilder());
		return instance;
	}

	public final OrderPipeIntentBuilder intentBuilder() {
		// checkNotNullFromComponent turns a null router from the MemberComponent into an immediate
		// exception instead of an intent builder holding null.
		return new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
	}

	public final ViewModelFactory<CartRecoveryViewModel> viewModelFactory() {
		return new ViewModelFactory<CartRecoveryViewModel>(viewModelProvider);
	}

	/**
	 * Needs only the MemberComponent. memberComponent() rejects null at once, and build() throws
	 * IllegalStateException if that setter was never called.
	 */
	public static final class CartRecoveryComponentBuilder implements CartRecoveryComponent.Builder {
		public MemberComponent memberComponent;

		public CartRecoveryComponentBuilder() {
		}

		@Override
		public CartRecoveryComponentImpl.CartRecoveryComponentBuilder memberComponent(
				MemberComponent memberComponent) {
			this.memberComponent = Preconditions.checkNotNull(memberComponent);
			return this;
		}

		@Override
		public CartRecoveryComponent build() {
			Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
			return new CartRecoveryComponentImpl(memberComponent);
		}
	}

	public static final class CartRetrofitFactory implements Provider<Retrofit> {
		public final MemberComponent memberComponent;

		public CartRetrofitFactory(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public Retrofit get() {
			// Builds the cart recovery service from getSecureRetrofit(), not the operation
			// Retrofit used by the promotion component.
			return Preconditions.checkNotNullFromComponent(memberComponent.getSecureRetrofit());
		}
	}

	public static final class CartRefreshInteractorFactory implements Provider<CartRefreshInteractor> {
		public final MemberComponent memberComponent;

		public CartRefreshInteractorFactory(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public CartRefreshInteractor get() {
			// The refresh interactor comes straight from the MemberComponent on each get(), and a
			// null result throws.
			return Preconditions.checkNotNullFromComponent(memberComponent.getCartRefreshInteractor());
		}
	}

	public static final class ContextFactory implements Provider<Context> {
		public final MemberComponent memberComponent;

		public ContextFactory(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public Context get() {
			// Returns the MemberComponent's Context for the tracker, and fails if it is null.
			return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
		}
	}
}

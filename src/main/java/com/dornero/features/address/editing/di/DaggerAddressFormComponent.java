/*
 * Builds the address-form object graph on top of a MemberComponent and injects the four address
 * form fragments. The constructor wires a chain of Providers once, in initialize: a Retrofit
 * instance yields member and checkout services, these feed network implementations, those feed
 * interactors, and the interactors feed one view model provider per form. Each inject call then
 * gives its fragment two intent builders, the router and a ViewModelFactory that wraps that form's
 * provider. Values from the MemberComponent are read through small Provider adapters at each
 * get(), so this class caches none of them itself.
 */
package com.dornero.features.address.editing.di;

import android.content.Context;

import com.dornero.address.domain.AddressRecommenderFactory;
import com.dornero.address.domain.AddressRecommenderInteractor;
import com.dornero.address.domain.AddressSelectionCheckoutInteractor;
import com.dornero.address.domain.CheckoutFactory;
import com.dornero.address.domain.CreateAddressFactory;
import com.dornero.address.domain.CreateAddressInteractor;
import com.dornero.address.domain.DeleteAddressFactory;
import com.dornero.address.domain.DeleteAddressInteractor;
import com.dornero.address.domain.EditAddressFactory;
import com.dornero.address.domain.EditAddressInteractor;
import com.dornero.address.remote.CheckoutServiceFactory;
import com.dornero.address.remote.MemberServiceFactory;
import com.dornero.address.remote.implementation.AddressRecommenderNetworkImpl;
import com.dornero.address.remote.implementation.AddressRecommenderNetworkImplFactory;
import com.dornero.address.remote.implementation.CheckoutNetworkImpl;
import com.dornero.address.remote.implementation.CheckoutNetworkImplFactory;
import com.dornero.address.remote.implementation.CreateAddressNetworkImpl;
import com.dornero.address.remote.implementation.CreateAddressNetworkImplFactory;
import com.dornero.address.remote.implementation.DeleteAddressNetworkImpl;
import com.dornero.address.remote.implementation.DeleteAddressNetworkImplFactory;
import com.dornero.address.remote.implementation.EditAddressNetworkImpl;
import com.dornero.address.remote.implementation.EditAddressNetworkImplFactory;
import com.dornero.address.remote.service.CheckoutService;
import com.dornero.address.remote.service.MemberService;
import com.dornero.features.address.editing.presentation.account.AccountAddressViewModel;
import com.dornero.features.address.editing.presentation.account.AccountViewModelFactory;
import com.dornero.features.address.editing.presentation.billing.BillingAddressViewModel;
import com.dornero.features.address.editing.presentation.billing.BillingViewModelFactory;
import com.dornero.features.address.editing.presentation.checkout.CheckoutAddressViewModel;
import com.dornero.features.address.editing.presentation.checkout.CheckoutViewModelFactory;
import com.dornero.features.address.editing.presentation.checkout.tracking.AddressFormCheckoutErrorEventTrackerImpl;
import com.dornero.features.address.editing.presentation.checkout.tracking.AddressFormCheckoutErrorEventTrackerImplFactory;
import com.dornero.features.address.editing.presentation.checkout.tracking.AddressFormCheckoutEventTrackerImpl;
import com.dornero.features.address.editing.presentation.checkout.tracking.CheckoutTrackerFactory;
import com.dornero.features.address.editing.presentation.postsales.PostSalesAddressViewModel;
import com.dornero.features.address.editing.presentation.postsales.PostSalesViewModelFactory;
import com.dornero.features.address.editing.ui.AddressFormActivity;
import com.dornero.features.address.editing.ui.account.AccountFormFragment;
import com.dornero.features.address.editing.ui.account.AccountFormFragmentMembersInjector;
import com.dornero.features.address.editing.ui.billing.BillingFormFragment;
import com.dornero.features.address.editing.ui.billing.BillingFormFragmentMembersInjector;
import com.dornero.features.address.editing.ui.checkout.CheckoutFormFragment;
import com.dornero.features.address.editing.ui.checkout.CheckoutFormFragmentMembersInjector;
import com.dornero.features.address.editing.ui.common.AddressFormFragmentMembersInjector;
import com.dornero.features.address.editing.ui.postsales.PostSalesFormFragment;
import com.dornero.features.address.editing.ui.postsales.PostSalesFormFragmentMembersInjector;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Create instances through builder() so the MemberComponent is null-checked first; the public
 * constructor does no check of its own.
 */
public final class DaggerAddressFormComponent implements AddressFormComponent {

	/**
	 * Parent graph that every router, scheduler, context and Retrofit lookup in this class goes
	 * through, directly or via the adapter classes below.
	 */
	public final MemberComponent component;

	public final DaggerAddressFormComponent self = this;

	/**
	 * Shared by memberServiceProvider and checkoutServiceProvider, so both services are built from
	 * whatever getOperationRetrofit returns.
	 */
	public Provider<Retrofit> retrofitProvider;

	public Provider<MemberService> memberServiceProvider;

	/**
	 * Supplies the component's IO scheduler and is passed to the create, edit, delete and checkout
	 * network implementations, but not to the recommender one.
	 */
	public Provider<io.reactivex.Scheduler> flowableProvider;

	public Provider<CreateAddressNetworkImpl> createAddressNetworkImplProvider;

	/**
	 * The create, edit, delete and recommender interactor providers are each passed to all four
	 * view model factories, so every form shares the same interactor wiring.
	 */
	public Provider<CreateAddressInteractor> createAddressInteractorProvider;

	public Provider<EditAddressNetworkImpl> editAddressNetworkImplProvider;

	public Provider<EditAddressInteractor> editAddressInteractorProvider;

	public Provider<DeleteAddressNetworkImpl> deleteAddressNetworkImplProvider;

	public Provider<DeleteAddressInteractor> deleteAddressInteractorProvider;

	public Provider<AddressRecommenderNetworkImpl> addressRecommenderNetworkImplProvider;

	public Provider<AddressRecommenderInteractor> addressRecommenderInteractorProvider;

	/**
	 * Adapter over getSchedulers; all four view model factories receive it next to
	 * integerProvider.
	 */
	public Provider<SchedulersProvider> schedulersProvider;

	/**
	 * Boxed value read from getSchedulerVersion on every get() and passed as the last argument to
	 * all four view model factories.
	 */
	public Provider<Integer> integerProvider;

	public Provider<PostSalesAddressViewModel> postSalesAddressViewModelProvider;

	public Provider<BillingAddressViewModel> billingAddressViewModelProvider;

	public Provider<CheckoutService> checkoutServiceProvider;

	public Provider<CheckoutNetworkImpl> checkoutNetworkImplProvider;

	/**
	 * Only checkoutAddressViewModelProvider uses this interactor, and it is also the only one
	 * given the two tracker providers.
	 */
	public Provider<AddressSelectionCheckoutInteractor> addressSelectionCheckoutInteractorProvider;

	/**
	 * Used only by the two checkout tracker providers.
	 */
	public Provider<Context> contextProvider;

	public Provider<AddressFormCheckoutEventTrackerImpl> addressFormCheckoutEventTrackerImplProvider;

	public Provider<AddressFormCheckoutErrorEventTrackerImpl> addressFormCheckoutErrorEventTrackerImplProvider;

	public Provider<CheckoutAddressViewModel> checkoutAddressViewModelProvider;

	public Provider<AccountAddressViewModel> accountAddressViewModelProvider;

	/**
	 * Stores the component before initialize runs, because initialize and every later inject call
	 * read it; the adapter classes only keep a reference at this point.
	 */
	public DaggerAddressFormComponent(final MemberComponent component) {
		this.component = component;
		initialize(component);
	}

	/**
	 * setComponent must be called on the returned builder before build, or build fails.
	 */
	public static AddressFormComponent.Builder builder() {
		return new AddressFormComponentBuilder();
	}

	/**
	 * Assigns every provider field in dependency order, and each create call receives fields set
	 * on earlier lines. Moving a line above the one that sets its input would pass a null field;
	 * for example, building createAddressNetworkImplProvider before memberServiceProvider would
	 * hand it null. The raw (Provider) casts let providers of one generic type be passed where a
	 * different Provider type is expected, and those casts are what the suppressed unchecked and
	 * rawtypes warnings cover.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public final void initialize(final MemberComponent component) {
		retrofitProvider = new RetrofitProvider(component);
		// The member service backs the create, edit, delete and recommender chains.
		memberServiceProvider = MemberServiceFactory.create(retrofitProvider);
		flowableProvider = new FlowableProvider(component);
		createAddressNetworkImplProvider = CreateAddressNetworkImplFactory.create(memberServiceProvider, flowableProvider);
		createAddressInteractorProvider = CreateAddressFactory.create((Provider) createAddressNetworkImplProvider);
		editAddressNetworkImplProvider = EditAddressNetworkImplFactory.create(memberServiceProvider, flowableProvider);
		editAddressInteractorProvider = EditAddressFactory.create((Provider) editAddressNetworkImplProvider);
		deleteAddressNetworkImplProvider = DeleteAddressNetworkImplFactory.create(memberServiceProvider, flowableProvider);
		deleteAddressInteractorProvider = DeleteAddressFactory.create((Provider) deleteAddressNetworkImplProvider);
		// The recommender network implementation takes only the member service, with no IO
		// scheduler.
		addressRecommenderNetworkImplProvider = AddressRecommenderNetworkImplFactory.create(memberServiceProvider);
		addressRecommenderInteractorProvider = AddressRecommenderFactory.create((Provider) addressRecommenderNetworkImplProvider);
		schedulersProvider = new SchedulersProviderSupplier(component);
		integerProvider = new IntegerProvider(component);
		// The post-sales, billing and account view model factories all receive the same six
		// providers in the same order; only the checkout factory takes a different set.
		postSalesAddressViewModelProvider = PostSalesViewModelFactory.create((Provider) createAddressInteractorProvider, (Provider) editAddressInteractorProvider, (Provider) deleteAddressInteractorProvider, (Provider) addressRecommenderInteractorProvider, schedulersProvider, integerProvider);
		billingAddressViewModelProvider = BillingViewModelFactory.create((Provider) createAddressInteractorProvider, (Provider) editAddressInteractorProvider, (Provider) deleteAddressInteractorProvider, (Provider) addressRecommenderInteractorProvider, schedulersProvider, integerProvider);
		// A second service built from the same Retrofit provider, used only by the checkout chain.
		checkoutServiceProvider = CheckoutServiceFactory.create(retrofitProvider);
		checkoutNetworkImplProvider = CheckoutNetworkImplFactory.create(checkoutServiceProvider, flowableProvider);
		addressSelectionCheckoutInteractorProvider = CheckoutFactory.create((Provider) checkoutNetworkImplProvider);
		contextProvider = new ContextProvider(component);
		addressFormCheckoutEventTrackerImplProvider = CheckoutTrackerFactory.create(contextProvider);
		addressFormCheckoutErrorEventTrackerImplProvider = AddressFormCheckoutErrorEventTrackerImplFactory.create(contextProvider);
		// Takes nine inputs: the checkout interactor first, then the four shared interactors, both
		// trackers, and finally schedulers and the scheduler version.
		checkoutAddressViewModelProvider = CheckoutViewModelFactory.create((Provider) addressSelectionCheckoutInteractorProvider, (Provider) createAddressInteractorProvider, (Provider) editAddressInteractorProvider, (Provider) deleteAddressInteractorProvider, (Provider) addressRecommenderInteractorProvider, (Provider) addressFormCheckoutEventTrackerImplProvider, (Provider) addressFormCheckoutErrorEventTrackerImplProvider, schedulersProvider, integerProvider);
		accountAddressViewModelProvider = AccountViewModelFactory.create((Provider) createAddressInteractorProvider, (Provider) editAddressInteractorProvider, (Provider) deleteAddressInteractorProvider, (Provider) addressRecommenderInteractorProvider, schedulersProvider, integerProvider);
	}

	/**
	 * Assigns nothing: the activity receives no members from this component.
	 */
	@Override
	public void inject(final AddressFormActivity activity) {

	}

	@Override
	public void inject(final AccountFormFragment fragment) {
		injectAccountFormFragment(fragment);
	}

	@Override
	public void inject(final BillingFormFragment fragment) {
		injectBillingFormFragment(fragment);
	}

	@Override
	public void inject(final CheckoutFormFragment fragment) {
		injectCheckoutFormFragment(fragment);
	}

	@Override
	public void inject(final PostSalesFormFragment fragment) {
		injectPostSalesFormFragment(fragment);
	}

	/**
	 * Sets the three base-form members first and the account view model factory last. The router
	 * is requested three times here, once directly and once inside each intent builder. A null
	 * router throws partway through, so fields set before that point stay assigned on a fragment
	 * that is only partly injected.
	 */
	public final AccountFormFragment injectAccountFormFragment(final AccountFormFragment instance) {
		AddressFormFragmentMembersInjector.injectIntentBuilder(instance, getIntentBuilder());
		AddressFormFragmentMembersInjector.injectIntentFactory(instance, getFormIntentBuilder());
		AddressFormFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(component.getRouter()));
		AccountFormFragmentMembersInjector.injectViewModel(instance, getAccountViewModel());
		return instance;
	}

	/**
	 * Same steps as the account form, ending with the billing view model factory.
	 */
	public final BillingFormFragment injectBillingFormFragment(final BillingFormFragment instance) {
		AddressFormFragmentMembersInjector.injectIntentBuilder(instance, getIntentBuilder());
		AddressFormFragmentMembersInjector.injectIntentFactory(instance, getFormIntentBuilder());
		AddressFormFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(component.getRouter()));
		BillingFormFragmentMembersInjector.injectViewModel(instance, getBillingViewModel());
		return instance;
	}

	/**
	 * Same steps as the account form, ending with the checkout view model factory.
	 */
	public final CheckoutFormFragment injectCheckoutFormFragment(final CheckoutFormFragment instance) {
		AddressFormFragmentMembersInjector.injectIntentBuilder(instance, getIntentBuilder());
		AddressFormFragmentMembersInjector.injectIntentFactory(instance, getFormIntentBuilder());
		AddressFormFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(component.getRouter()));
		CheckoutFormFragmentMembersInjector.injectViewModel(instance, getCheckoutViewModel());
		return instance;
	}

	/**
	 * Same steps as the account form, ending with the post-sales view model factory.
	 */
	public final PostSalesFormFragment injectPostSalesFormFragment(final PostSalesFormFragment instance) {
		AddressFormFragmentMembersInjector.injectIntentBuilder(instance, getIntentBuilder());
		AddressFormFragmentMembersInjector.injectIntentFactory(instance, getFormIntentBuilder());
		AddressFormFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(component.getRouter()));
		PostSalesFormFragmentMembersInjector.injectViewModel(instance, getPostSalesViewModel());
		return instance;
	}

	/**
	 * Builds a new AddressIntentBuilder on every call, so each injected fragment gets its own
	 * instance over the component's router.
	 */
	public final AddressIntentBuilder getIntentBuilder() {
		return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(component.getRouter()));
	}

	/**
	 * Also built fresh on each call from the same router; this is the value passed to
	 * injectIntentFactory.
	 */
	public final OrderPipeIntentBuilder getFormIntentBuilder() {
		return new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(component.getRouter()));
	}

	/**
	 * Wraps the provider rather than a built view model, so no AccountAddressViewModel is created
	 * here.
	 */
	public final ViewModelFactory<AccountAddressViewModel> getAccountViewModel() {
		return new ViewModelFactory<>(accountAddressViewModelProvider);
	}

	/**
	 * Same wrapping as the account form, for the billing provider.
	 */
	public final ViewModelFactory<BillingAddressViewModel> getBillingViewModel() {
		return new ViewModelFactory<>(billingAddressViewModelProvider);
	}

	public final ViewModelFactory<CheckoutAddressViewModel> getCheckoutViewModel() {
		return new ViewModelFactory<>(checkoutAddressViewModelProvider);
	}

	public final ViewModelFactory<PostSalesAddressViewModel> getPostSalesViewModel() {
		return new ViewModelFactory<>(postSalesAddressViewModelProvider);
	}

	/**
	 * Collects the single required MemberComponent; build can be called more than once, and each
	 * call produces a separate graph.
	 */
	public static final class AddressFormComponentBuilder implements AddressFormComponent.Builder {

		public MemberComponent component;

		@Override
		public AddressFormComponentBuilder setComponent(final MemberComponent component) {
			// Rejects null immediately, so the failure is raised at the caller's setComponent call
			// rather than later in build.
			this.component = Preconditions.checkNotNull(component);
			return this;
		}

		@Override
		public AddressFormComponent build() {
			// Fails when setComponent was never called, because component is then still null.
			Preconditions.checkBuilderRequirement(component, MemberComponent.class);
			return new DaggerAddressFormComponent(component);
		}
	}

	/**
	 * Reads getSchedulers from the component on every get() and throws if it returns null; the
	 * result is not cached.
	 */
	public static final class SchedulersProviderSupplier implements Provider<SchedulersProvider> {

		public final MemberComponent component;

		public SchedulersProviderSupplier(final MemberComponent component) {
			super();
			this.component = component;
		}

		@Override
		public SchedulersProvider get() {
			return Preconditions.checkNotNullFromComponent(component.getSchedulers());
		}
	}

	/**
	 * Returns getSchedulerVersion unchanged on every get(); of the five adapters it is the only
	 * one that does not pass its value through checkNotNullFromComponent.
	 */
	public static final class IntegerProvider implements Provider<Integer> {

		public final MemberComponent component;

		public IntegerProvider(final MemberComponent component) {
			super();
			this.component = component;
		}

		@Override
		public Integer get() {
			return component.getSchedulerVersion();
		}
	}

	/**
	 * Reads getContext on every get() and throws if it returns null; only the two checkout
	 * trackers depend on it.
	 */
	public static final class ContextProvider implements Provider<Context> {

		public final MemberComponent component;

		public ContextProvider(final MemberComponent component) {
			super();
			this.component = component;
		}

		@Override
		public Context get() {
			return Preconditions.checkNotNullFromComponent(component.getContext());
		}
	}

	/**
	 * Returns the component's IO scheduler on every get() and throws if it is null.
	 */
	public static final class FlowableProvider implements Provider<io.reactivex.Scheduler> {

		public final MemberComponent component;

		public FlowableProvider(final MemberComponent component) {
			super();
			this.component = component;
		}

		@Override
		public io.reactivex.Scheduler get() {
			return Preconditions.checkNotNullFromComponent(component.getIoScheduler());
		}
	}

	/**
	 * Returns getOperationRetrofit on every get() and throws if it is null; both service factories
	 * draw from the single instance stored in retrofitProvider.
	 */
	public static final class RetrofitProvider implements Provider<Retrofit> {

		public final MemberComponent component;

		public RetrofitProvider(final MemberComponent component) {
			super();
			this.component = component;
		}

		@Override
		public Retrofit get() {
			return Preconditions.checkNotNullFromComponent(component.getOperationRetrofit());
		}
	}
}

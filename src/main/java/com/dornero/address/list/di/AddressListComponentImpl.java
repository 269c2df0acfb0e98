/*
 * Builds the address-list dependency graph on top of a MemberComponent and uses it to fill list
 * fragments with a router and a view model factory. The constructor runs initialize once, which
 * chains providers: member-component adapters feed the service factories, those feed the network
 * and gateway providers, and those feed one presenter provider per screen. Each inject call then
 * reads those providers and builds new router, intent-builder and factory-wrapper objects. The
 * adapter providers read the member component only when their get is called, not while the graph
 * is wired.
 */
package com.dornero.address.list.di;

import android.content.Context;

import com.dornero.address.domain.AddressListFactory;
import com.dornero.address.domain.AddressSelectionCheckoutInteractor;
import com.dornero.address.domain.CheckoutFactory;
import com.dornero.address.domain.DeleteAddressGateway;
import com.dornero.address.domain.DeleteAddressUseCaseFactory;
import com.dornero.address.domain.GetAddressListGateway;
import com.dornero.address.list.presentation.account.AccountAddressListPresenter;
import com.dornero.address.list.presentation.account.AccountViewModelFactory;
import com.dornero.address.list.presentation.billing.BillingAddressListPresenter;
import com.dornero.address.list.presentation.billing.BillingViewModelFactory;
import com.dornero.address.list.presentation.checkout.CheckoutAddressListPresenter;
import com.dornero.address.list.presentation.checkout.CheckoutViewModelFactory;
import com.dornero.address.list.presentation.checkout.tracking.AddressListCheckoutErrorEventTrackerFactory;
import com.dornero.address.list.presentation.checkout.tracking.AddressListCheckoutErrorEventTrackerImpl;
import com.dornero.address.list.presentation.checkout.tracking.AddressListCheckoutEventTrackerFactory;
import com.dornero.address.list.presentation.checkout.tracking.AddressListCheckoutEventTrackerImpl;
import com.dornero.address.list.presentation.postsales.PostSalesAddressListViewModel;
import com.dornero.address.list.presentation.postsales.PostSalesAddressListViewModelFactory;
import com.dornero.address.list.ui.account.AccountAddressListFragment;
import com.dornero.address.list.ui.account.AccountAddressListFragmentMembersInjector;
import com.dornero.address.list.ui.billing.BillingAddressListFragment;
import com.dornero.address.list.ui.billing.BillingAddressListFragmentMembersInjector;
import com.dornero.address.list.ui.checkout.CheckoutAddressListFragment;
import com.dornero.address.list.ui.checkout.CheckoutAddressListFragmentMembersInjector;
import com.dornero.address.list.ui.common.AddressListActivity;
import com.dornero.address.list.ui.common.AddressListFragmentMembersInjector;
import com.dornero.address.list.ui.common.AddressRouter;
import com.dornero.address.list.ui.postsales.PostSalesAddressListFragment;
import com.dornero.address.list.ui.postsales.PostSalesAddressListFragmentMembersInjector;
import com.dornero.address.remote.CheckoutServiceFactory;
import com.dornero.address.remote.MemberServiceFactory;
import com.dornero.address.remote.implementation.AddressListNetworkImplFactory;
import com.dornero.address.remote.implementation.AddressListNetworkImpl;
import com.dornero.address.remote.implementation.CheckoutNetworkImplFactory;
import com.dornero.address.remote.implementation.CheckoutNetworkImpl;
import com.dornero.address.remote.implementation.DeleteAddressNetworkImplFactory;
import com.dornero.address.remote.implementation.DeleteAddressNetworkImpl;
import com.dornero.address.remote.service.CheckoutService;
import com.dornero.address.remote.service.MemberService;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.router.intentbuilder.PickupPointIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressListComponentImpl
    implements AddressListComponent {
  /**
   * Parent graph. The intent-builder methods also read its router directly, each time they run.
   */
  public final MemberComponent memberComponent;

  public final AddressListComponentImpl self = this;

  public Provider<Retrofit> retrofitProvider;

  public Provider<MemberService> memberServiceProvider;

  /**
   * Single IO Scheduler for the network implementations. It is different from schedulersProvider,
   * which gives the presenters a SchedulersProvider.
   */
  public Provider<Scheduler> schedulerProvider;

  public Provider<AddressListNetworkImpl> addressApiProvider;

  /**
   * Supplies the GetAddressListGateway, which every presenter factory takes as its first argument.
   */
  public Provider<GetAddressListGateway> addressRepositoryProvider;

  public Provider<DeleteAddressNetworkImpl> addressRemoteSourceProvider;

  /**
   * Supplies the DeleteAddressGateway, which every presenter factory takes as its second argument.
   */
  public Provider<DeleteAddressGateway> addressUseCaseProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<PostSalesAddressListViewModel> postSalesViewModelProvider;

  public Provider<CheckoutService> checkoutServiceProvider;

  public Provider<CheckoutNetworkImpl> checkoutRemoteSourceProvider;

  public Provider<AddressSelectionCheckoutInteractor> checkoutUseCaseProvider;

  public Provider<Context> contextProvider;

  public Provider<AddressListCheckoutEventTrackerImpl> checkoutTrackerProvider;

  public Provider<AddressListCheckoutErrorEventTrackerImpl> checkoutErrorTrackerProvider;

  public Provider<CheckoutAddressListPresenter> checkoutViewModelProvider;

  public Provider<BillingAddressListPresenter> billingViewModelProvider;

  public Provider<AccountAddressListPresenter> accountViewModelProvider;

  /**
   * Stores the parent before initialize runs, so the intent-builder methods can use it in later
   * inject calls.
   */
  public AddressListComponentImpl(MemberComponent memberComponentParam) {
    this.memberComponent = memberComponentParam;
    initialize(memberComponentParam);
  }

  /**
   * The builder's build refuses to create a component until a MemberComponent has been supplied.
   */
  public static AddressListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the member component's router in a new AddressIntentBuilder on each call. A null router
   * makes checkNotNullFromComponent throw NullPointerException.
   */
  public final AddressIntentBuilder createIntentBuilder() {
    return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * The assignments run in dependency order. Each create call reads the provider fields at that
   * moment, so moving a line above the one that assigns its inputs would hand a null provider to
   * the factory. The raw Provider casts drop the type argument, so a provider of one element type
   * can be passed where a factory names another; the suppressed warnings come from those casts.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void initialize(final MemberComponent memberComponentParam) {
    // The adapter providers defer to the member component at get time instead of copying values
    // now.
    this.retrofitProvider = new RetrofitProvider(memberComponentParam);
    this.memberServiceProvider = MemberServiceFactory.create(retrofitProvider);
    this.schedulerProvider = new SchedulerProvider(memberComponentParam);
    this.addressApiProvider = AddressListNetworkImplFactory.create(memberServiceProvider, schedulerProvider);
    this.addressRepositoryProvider = AddressListFactory.create((Provider) addressApiProvider);
    this.addressRemoteSourceProvider = DeleteAddressNetworkImplFactory.create(memberServiceProvider, schedulerProvider);
    this.addressUseCaseProvider = DeleteAddressUseCaseFactory.create((Provider) addressRemoteSourceProvider);
    this.schedulersProvider = new SchedulersProviderProvider(memberComponentParam);
    // AnalyticsFactory.getInstance() is passed directly where the factories take a provider; the
    // same call is repeated for every presenter factory below.
    this.postSalesViewModelProvider = PostSalesAddressListViewModelFactory.create(addressRepositoryProvider, addressUseCaseProvider, AnalyticsFactory.getInstance(), schedulersProvider);
    // The checkout service is built from the same Retrofit provider as the member service.
    this.checkoutServiceProvider = CheckoutServiceFactory.create(retrofitProvider);
    this.checkoutRemoteSourceProvider = CheckoutNetworkImplFactory.create(checkoutServiceProvider, schedulerProvider);
    this.checkoutUseCaseProvider = CheckoutFactory.create((Provider) checkoutRemoteSourceProvider);
    this.contextProvider = new ContextProvider(memberComponentParam);
    // Both checkout trackers are built from the same context provider.
    this.checkoutTrackerProvider = AddressListCheckoutEventTrackerFactory.create(contextProvider);
    this.checkoutErrorTrackerProvider = AddressListCheckoutErrorEventTrackerFactory.create(contextProvider);
    // Checkout takes seven providers, and here the analytics instance comes before the schedulers.
    // That is the reverse of the billing and account factories below, so the argument order must
    // follow each factory's own signature.
    this.checkoutViewModelProvider = CheckoutViewModelFactory.create(addressRepositoryProvider, addressUseCaseProvider, (Provider) checkoutUseCaseProvider, (Provider) checkoutTrackerProvider, (Provider) checkoutErrorTrackerProvider, AnalyticsFactory.getInstance(), schedulersProvider);
    // Billing and account take the list gateway, the delete gateway, the schedulers, and then the
    // analytics instance in the crash-reporter slot.
    this.billingViewModelProvider = BillingViewModelFactory.create(addressRepositoryProvider, addressUseCaseProvider, schedulersProvider, AnalyticsFactory.getInstance());
    this.accountViewModelProvider = AccountViewModelFactory.create(addressRepositoryProvider, addressUseCaseProvider, schedulersProvider, AnalyticsFactory.getInstance());
  }

  @Override
  public void injectAddressListActivity(AddressListActivity arg0) {
  }

  /**
   * The public injection entry points delegate to the methods below, which also return the
   * instance.
   */
  @Override
  public void injectBillingAddressListFragment(BillingAddressListFragment arg0) {
    injectBillingAddressListFragment2(arg0);
  }

  @Override
  public void injectAccountAddressListFragment(AccountAddressListFragment arg0) {
    injectAccountAddressListFragment2(arg0);
  }

  @Override
  public void injectCheckoutAddressListFragment(CheckoutAddressListFragment arg0) {
    injectCheckoutAddressListFragment2(arg0);
  }

  @Override
  public void injectPostSalesAddressListFragment(PostSalesAddressListFragment arg0) {
    injectPostSalesAddressListFragment2(arg0);
  }

  /**
   * Every fragment gets its router through the shared members injector first, then its own view
   * model factory. Each call builds a new AddressRouter and a new wrapper, so fragments never
   * share them.
   */
  public final AccountAddressListFragment injectAccountAddressListFragment2(
      AccountAddressListFragment instance) {
    AddressListFragmentMembersInjector.injectRouter(instance, createListHelper());
    AccountAddressListFragmentMembersInjector.injectViewModelFactory(instance, accountViewModelWrapper());
    return instance;
  }

  public final BillingAddressListFragment injectBillingAddressListFragment2(
      BillingAddressListFragment instance) {
    AddressListFragmentMembersInjector.injectRouter(instance, createListHelper());
    BillingAddressListFragmentMembersInjector.injectViewModelFactory(instance, billingViewModelWrapper());
    return instance;
  }

  /**
   * Only the checkout fragment also receives an OrderPipeIntentBuilder, which is built from the
   * same member-component router.
   */
  public final CheckoutAddressListFragment injectCheckoutAddressListFragment2(
      CheckoutAddressListFragment instance) {
    AddressListFragmentMembersInjector.injectRouter(instance, createListHelper());
    CheckoutAddressListFragmentMembersInjector.injectOrderPipeIntentBuilder(instance, createCheckoutIntentBuilder());
    CheckoutAddressListFragmentMembersInjector.injectViewModelFactory(instance, checkoutViewModelWrapper());
    return instance;
  }

  public final PostSalesAddressListFragment injectPostSalesAddressListFragment2(
      PostSalesAddressListFragment instance) {
    AddressListFragmentMembersInjector.injectRouter(instance, createListHelper());
    PostSalesAddressListFragmentMembersInjector.injectViewModelFactory(instance, postSalesViewModelWrapper());
    return instance;
  }

  /**
   * Combines a pickup-point intent builder and an address intent builder. Each call looks up the
   * router twice, once for each builder.
   */
  public final AddressRouter createListHelper() {
    return new AddressRouter(AddressListComponentImpl.this.createRouter(), createIntentBuilder());
  }

  public final OrderPipeIntentBuilder createCheckoutIntentBuilder() {
    return new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * Builds the PickupPointIntentBuilder that createListHelper passes as the first AddressRouter
   * argument.
   */
  public final PickupPointIntentBuilder createRouter() {
    return new PickupPointIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * Each wrapper method returns a new ViewModelFactory around a presenter provider assigned in
   * initialize. These providers are the factories themselves, not cached, so each value they yield
   * is a newly built presenter.
   */
  public final ViewModelFactory<AccountAddressListPresenter> accountViewModelWrapper() {
    return new ViewModelFactory<AccountAddressListPresenter>(accountViewModelProvider);
  }

  public final ViewModelFactory<BillingAddressListPresenter> billingViewModelWrapper() {
    return new ViewModelFactory<BillingAddressListPresenter>(billingViewModelProvider);
  }

  public final ViewModelFactory<CheckoutAddressListPresenter> checkoutViewModelWrapper() {
    return new ViewModelFactory<CheckoutAddressListPresenter>(checkoutViewModelProvider);
  }

  public final ViewModelFactory<PostSalesAddressListViewModel> postSalesViewModelWrapper() {
    return new ViewModelFactory<PostSalesAddressListViewModel>(postSalesViewModelProvider);
  }

  /**
   * Collects the one required parent component.
   */
  public static final class Builder implements AddressListComponent.Builder {
    public MemberComponent memberComponent;

    public Builder() {
    }

    @Override
    public Builder memberComponent(MemberComponent memberComponent) {
      // A null argument fails here with NullPointerException rather than later in build.
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public AddressListComponent build() {
      // Throws IllegalStateException if memberComponent was never set.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new AddressListComponentImpl(memberComponent);
    }
  }

  /**
   * Fetches Retrofit through getOperationRetrofit on every get, so whether the same instance comes
   * back depends on the member component. A null result throws NullPointerException.
   */
  public static final class RetrofitProvider implements Provider<Retrofit> {
    public final MemberComponent component;

    public RetrofitProvider(MemberComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(component.getOperationRetrofit());
    }
  }

  /**
   * Supplies the member component's IO scheduler, looked up again on each get.
   */
  public static final class SchedulerProvider implements Provider<Scheduler> {
    public final MemberComponent component;

    public SchedulerProvider(MemberComponent component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNullFromComponent(component.getIoScheduler());
    }
  }

  /**
   * Supplies the member component's SchedulersProvider, which goes to the presenters rather than
   * the network layer.
   */
  public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
    public final MemberComponent component;

    public SchedulersProviderProvider(MemberComponent component) {
      this.component = component;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(component.getSchedulers());
    }
  }

  /**
   * Supplies the Context for the two checkout trackers. A null result from the member component
   * throws NullPointerException.
   */
  public static final class ContextProvider implements Provider<Context> {
    public final MemberComponent component;

    public ContextProvider(MemberComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(component.getContext());
    }
  }
}

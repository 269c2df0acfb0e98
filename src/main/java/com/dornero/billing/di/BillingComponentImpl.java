/*
 * Builds the billing screen's object graph from a parent MemberComponent and a Lifecycle, then
 * fills a BillingActivity's fields. The constructor stores both inputs and calls initialize, which
 * chains providers. The parent's Retrofit feeds the checkout service. That service and the
 * parent's IO scheduler feed the invoice repository, which feeds the request-invoice use case. The
 * use case, the analytics instance and the parent's schedulers feed the view model provider.
 * injectActivity wraps that provider in a view model factory and builds the toolbar delegate and
 * intent builder on demand from parent dependencies.
 */
package com.dornero.billing.di;

import com.dornero.billing.data.CheckoutServiceFactory2;
import com.dornero.billing.data.remote.CheckoutInvoiceRepository;
import com.dornero.billing.data.remote.CheckoutRepositoryFactory;
import com.dornero.billing.data.remote.CheckoutService;
import com.dornero.billing.domain.InvoiceInteractorFactory;
import com.dornero.billing.domain.RequestInvoiceUseCase;
import com.dornero.billing.presentation.BillingViewModel;
import com.dornero.billing.presentation.BillingViewModelFactory;
import com.dornero.billing.ui.BillingActivity;
import com.dornero.billing.ui.BillingActivityMembersInjector;
import com.dornero.orderpipe.common.view.TimerStatusProvider;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateFactory;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateImpl;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BillingComponentImpl implements BillingComponent {
  public final BillingComponentImpl self = this;

  /**
   * This and the other Provider fields are assigned by initialize, which the constructor calls, so
   * they are set before inject can run.
   */
  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<BillingViewModel> viewModelProvider;

  /**
   * Kept for the on-demand methods below, which read the context, router, cart interactor and
   * other dependencies from it on every call.
   */
  public final MemberComponent memberComponent;

  public Provider<Retrofit> retrofitProvider;

  public Provider<CheckoutService> checkoutServiceProvider;

  public Provider<Scheduler> flowableProvider;

  public Provider<CheckoutInvoiceRepository> invoiceRemoteProvider;

  public Provider<RequestInvoiceUseCase> invoiceUseCaseProvider;

  /**
   * Handed to NoSolidToolbarDelegateFactory each time toolbarDelegate builds a delegate.
   */
  public final androidx.lifecycle.Lifecycle lifecycle;

  @Override
  public void inject(BillingActivity activity) {
    injectActivity(activity);
  }

  /**
   * Callers must set both the member component and the lifecycle before build, or build throws.
   */
  public static Builder builder() {
    return new BillingComponentBuilder();
  }

  /**
   * Order matters: each provider is made from fields assigned on earlier lines, so moving a line
   * above its inputs would hand a factory a still-null field.
   */
  public final void initialize(final MemberComponent memberComponentParam, final androidx.lifecycle.Lifecycle lifecycleParam) {
    this.retrofitProvider = new RetrofitProvider(memberComponentParam);
    this.checkoutServiceProvider = CheckoutServiceFactory2.create(retrofitProvider);
    this.flowableProvider = new FlowableProvider(memberComponentParam);
    this.invoiceRemoteProvider = CheckoutRepositoryFactory.create(checkoutServiceProvider, flowableProvider);
    // The raw cast lets a Provider of CheckoutInvoiceRepository fill the factory's
    // Provider<InvoiceRepository> parameter, since Java generic types are invariant.
    this.invoiceUseCaseProvider = InvoiceInteractorFactory.create((Provider) invoiceRemoteProvider);
    this.schedulersProvider = new SchedulersProviderProvider(memberComponentParam);
    // AnalyticsFactory.getInstance() supplies the factory's Provider<CrashReporter> argument.
    this.viewModelProvider = BillingViewModelFactory.create(invoiceUseCaseProvider, AnalyticsFactory.getInstance(), schedulersProvider);
  }

  public final BillingActivity injectActivity(BillingActivity instance) {
    // Each injection gets a new ViewModelFactory wrapping the shared viewModelProvider, and a new
    // TimerStatusProvider separate from the one built inside the toolbar delegate.
    BillingActivityMembersInjector.setViewModel(instance, viewModel());
    BillingActivityMembersInjector.setCommonView(instance, new TimerStatusProvider());
    BillingActivityMembersInjector.setToolbarDelegate(instance, toolbarDelegate());
    BillingActivityMembersInjector.setIntentBuilder(instance, intentBuilder());
    return instance;
  }

  /**
   * Builds a new checker on every call, and toolbarDelegateImpl calls this once per delegate.
   */
  public final CartAbTestChecker abTestingManager() {
    // checkNotNullFromComponent fails fast if the parent component returns null for a non-nullable
    // dependency.
    return new CartAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), memberComponent.getSchedulerVersion());
  }

  /**
   * Wraps a freshly built implementation with the component's lifecycle, so each injection gets
   * its own delegate.
   */
  public final NoSolidToolbarDelegate toolbarDelegate() {
    return NoSolidToolbarDelegateFactory.provideDelegate(toolbarDelegateImpl(), lifecycle);
  }

  public final NoSolidToolbarDelegateImpl toolbarDelegateImpl() {
    // Arguments are checked left to right, so a null context, cart interactor, cache source,
    // router or application from the parent throws before the delegate is constructed.
    return new NoSolidToolbarDelegateImpl(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getGetCartInteractor()), new TimerStatusProvider(), Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()), abTestingManager(), Preconditions.checkNotNullFromComponent(memberComponent.getRouter()), Preconditions.checkNotNullFromComponent(memberComponent.getApplication()));
  }

  public final ViewModelFactory<BillingViewModel> viewModel() {
    return new ViewModelFactory<BillingViewModel>(viewModelProvider);
  }

  public final AddressIntentBuilder intentBuilder() {
    return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * The fields must be assigned here because they are final, and initialize reads only its
   * parameters, not these fields.
   */
  public BillingComponentImpl(MemberComponent memberComponentParam, androidx.lifecycle.Lifecycle lifecycleParam) {
    this.memberComponent = memberComponentParam;
    this.lifecycle = lifecycleParam;
    initialize(memberComponentParam, lifecycleParam);
  }

  public static final class BillingComponentBuilder implements Builder {
    public MemberComponent memberComponent;

    public androidx.lifecycle.Lifecycle lifecycle;

    @Override
    public BillingComponentBuilder setMemberComponent(MemberComponent memberComponent) {
      // A null argument is rejected here with a NullPointerException rather than later at build.
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public BillingComponentBuilder setLifecycle(androidx.lifecycle.Lifecycle lifecycle) {
      this.lifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public BillingComponent build() {
      // Throws IllegalStateException naming the missing type if the matching setter was never
      // called.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      Preconditions.checkBuilderRequirement(lifecycle, androidx.lifecycle.Lifecycle.class);
      return new BillingComponentImpl(memberComponent, lifecycle);
    }
  }

  /**
   * Supplies the parent's IO scheduler to the invoice repository, asking the parent anew on each
   * get() and throwing on null.
   */
  public static final class FlowableProvider implements Provider<Scheduler> {
    public final MemberComponent memberComponent;

    public FlowableProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getIoScheduler());
    }
  }

  /**
   * Each get() re-reads the parent's operation Retrofit, which the checkout service factory builds
   * on.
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

  /**
   * Supplies the parent's schedulers to the view model factory, re-read on every get().
   */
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

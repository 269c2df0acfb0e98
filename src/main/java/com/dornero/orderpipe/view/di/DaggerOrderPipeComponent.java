/*
 * Dagger component that assembles OrderPipeActivity's dependencies from a parent MemberComponent
 * and a Lifecycle. The Builder checks that both are set, and the constructor stores them and calls
 * initialize(), which wires the provider chain feeding the presenter provider. inject() runs
 * injectActivity, which builds each dependency afresh through the create methods and hands it to
 * OrderPipeActivityMembersInjector. Nothing here is cached: every create call builds new objects,
 * and each nested provider's get() asks MemberComponent again. Values taken from MemberComponent
 * pass through checkNotNullFromComponent, except getSchedulerVersion().
 */
package com.dornero.orderpipe.view.di;

import androidx.lifecycle.Lifecycle;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.dornero.orderpipe.common.view.TimerStatusProvider;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateFactory;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateImpl;
import com.dornero.orderpipe.view.OrderPipeActivity;
import com.dornero.orderpipe.view.OrderPipeActivityMembersInjector;
import com.dornero.orderpipe.view.presentation.FrozenCartPresenterFactory;
import com.dornero.orderpipe.view.presentation.OrderPipeViewModel;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPipeComponent implements OrderPipeComponent {
  /**
   * Provider of OrderPipeViewModel, built in initialize() from the four provider fields below plus
   * AnalyticsFactory.getInstance(); createViewModel() wraps it.
   */
  public Provider<OrderPipeViewModel> presenterProvider;

  public Provider<FrozenCartEventsTracker> frozenCartEventsTrackerProvider;

  public Provider<UnlockCartInteractor> unlockCartInteractorProvider;

  public Provider<CartRefreshInteractor> cartRefreshInteractorProvider;

  public Provider<SchedulersProvider> schedulersProviderProvider;

  public final MemberComponent memberComponent;

  public final Lifecycle lifecycleOwner;

  public final DaggerOrderPipeComponent selfComponent = this;

  /**
   * Stores the parent component and the Lifecycle, then builds the provider chain; the stored
   * Lifecycle is read only by createToolbarDelegate().
   */
  public DaggerOrderPipeComponent(MemberComponent memberComponent, Lifecycle lifecycleOwnerParam) {
    this.memberComponent = memberComponent;
    this.lifecycleOwner = lifecycleOwnerParam;
    initialize(memberComponent, lifecycleOwnerParam);

  }

  /**
   * The returned Builder must receive both a MemberComponent and a Lifecycle before build()
   * succeeds.
   */
  public static OrderPipeComponent.Builder builder() {
    return new Builder();
  }

  public final AddressIntentBuilder createIntentBuilder() {
    return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * Builds a new CartFrozenUiHandler on each call, with its own OrderPipeIntentBuilder and a new
   * CrashReporter; the unlock, refresh and tracker values come straight from MemberComponent
   * rather than through the provider fields.
   */
  public final CartFrozenUiHandler createCartInteractionUi() {
    return new CartFrozenUiHandler(createNavigationBuilder(), Preconditions.checkNotNullFromComponent(memberComponent.getUnlockCartInteractor()), Preconditions.checkNotNullFromComponent(memberComponent.getCartRefreshInteractor()), Preconditions.checkNotNullFromComponent(memberComponent.getFrozenCartEventsTracker()), new CrashReporter());
  }

  /**
   * Used only by createToolbarDelegateImpl(); each call builds a new CartAbTestChecker.
   */
  public final CartAbTestChecker createAbTestingLoader() {
    return new CartAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), memberComponent.getSchedulerVersion());
  }

  /**
   * Unlike createAbTestingLoader, this builds a CatalogAbTestChecker from the context alone, and
   * it ends up in the activity's feedbackEnabledProvider field.
   */
  public final CatalogAbTestChecker createAbTestingManager() {
    return new CatalogAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  /**
   * FrozenCartPresenterFactory.create must run after the four assignments above it because it
   * takes those fields as arguments; moving it earlier would pass null providers.
   */
  public final void initialize(final MemberComponent memberComponent, final Lifecycle lifecycleOwnerParam) {
    this.frozenCartEventsTrackerProvider = new FrozenCartEventsTrackerProvider(memberComponent);
    this.unlockCartInteractorProvider = new UnlockCartInteractorProvider(memberComponent);
    this.cartRefreshInteractorProvider = new CartRefreshInteractorProvider(memberComponent);
    this.schedulersProviderProvider = new SchedulersProviderFactory(memberComponent);
    this.presenterProvider = FrozenCartPresenterFactory.create(frozenCartEventsTrackerProvider, unlockCartInteractorProvider, cartRefreshInteractorProvider, AnalyticsFactory.getInstance(), schedulersProviderProvider);
  }

  /**
   * Every call builds a fresh delegate with a new TimerStatusProvider and a new CartAbTestChecker,
   * so separate calls share only what MemberComponent returns.
   */
  public final NoSolidToolbarDelegateImpl createToolbarDelegateImpl() {
    return new NoSolidToolbarDelegateImpl(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getGetCartInteractor()), new TimerStatusProvider(), Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()), createAbTestingLoader(), Preconditions.checkNotNullFromComponent(memberComponent.getRouter()), Preconditions.checkNotNullFromComponent(memberComponent.getApplication()));
  }

  /**
   * Binds the new implementation to the Lifecycle given at build time through
   * NoSolidToolbarDelegateFactory, which rejects a null result.
   */
  public final NoSolidToolbarDelegate createToolbarDelegate() {
    return NoSolidToolbarDelegateFactory.provideDelegate(createToolbarDelegateImpl(), lifecycleOwner);
  }

  public final OrderPipeIntentBuilder createNavigationBuilder() {
    return new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * Each call makes a new ViewModelFactory, but all of them wrap the same presenterProvider
   * created once in initialize().
   */
  public final ViewModelFactory<OrderPipeViewModel> createViewModel() {
    return new ViewModelFactory<>(presenterProvider);
  }

  /**
   * Performs six field writes, each using a newly built or freshly fetched value; calling it twice
   * on one activity replaces every field with new instances.
   */
  public final OrderPipeActivity injectActivity(OrderPipeActivity instance) {
    OrderPipeActivityMembersInjector.injectViewModel(instance, createViewModel());
    OrderPipeActivityMembersInjector.injectRouter(instance, createIntentBuilder());
    OrderPipeActivityMembersInjector.injectToolbarDelegate(instance, createToolbarDelegate());
    OrderPipeActivityMembersInjector.injectAbTesting(instance, createAbTestingManager());
    // The form validator from MemberComponent fills the feedbackManager field;
    // checkNotNullFromComponent throws if MemberComponent returns null.
    OrderPipeActivityMembersInjector.injectFormsManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getFormValidator()));
    OrderPipeActivityMembersInjector.injectCartUi(instance, createCartInteractionUi());
    return instance;
  }

  @Override
  public void inject(OrderPipeActivity activity) {
    injectActivity(activity);
  }

  /**
   * Defers to MemberComponent: each get() fetches the tracker again and checks it is non-null, so
   * the presenter chain can hold this provider before any value is requested.
   */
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

  public static final class UnlockCartInteractorProvider implements Provider<UnlockCartInteractor> {
    public final MemberComponent memberComponent;

    public UnlockCartInteractorProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public UnlockCartInteractor get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getUnlockCartInteractor());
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

  /**
   * Follows the same pattern as the three providers above: each get() fetches getSchedulers() and
   * checks it is non-null.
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

  /**
   * Setters reject null through Preconditions.checkNotNull; build() also fails if either setter was never
   * called.
   */
  public static final class Builder implements OrderPipeComponent.Builder {
    public MemberComponent memberComponent;

    public Lifecycle lifecycleOwner;

    public Builder() {
    }

    @Override
    public Builder setMemberComponent(MemberComponent component) {
      this.memberComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder setLifecycleOwner(Lifecycle lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public OrderPipeComponent build() {
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      Preconditions.checkBuilderRequirement(lifecycleOwner, Lifecycle.class);
      // Both requirements have passed, so the component receives non-null arguments; each build()
      // returns a new, independent component.
      return new DaggerOrderPipeComponent(memberComponent, lifecycleOwner);
    }
  }
}

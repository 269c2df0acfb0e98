/*
 * Supplies PreCartActivity's dependencies from a MemberComponent. The Builder requires a non-null
 * MemberComponent, and build creates the component from it. inject hands the activity to
 * injectPreCartActivity, which sets each member through PreCartActivityMembersInjector's static
 * setters. Most values come from MemberComponent getters; the A/B test checker, error tracker and
 * launcher handler are created fresh on each injection.
 */
package com.dornero.orderpipe.cart.integration;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.dornero.orderpipe.common.view.addtocartbanner.tracking.AddToCartErrorTracker;
import com.garrinia.features.launcher.LauncherErrorHandler;

import dagger.internal.Preconditions;

public final class DaggerPreCartActivityComponent implements PreCartActivityComponent {
  public final DaggerPreCartActivityComponent preCartActivityComponent = this;

  public final MemberComponent memberComponent;

  public DaggerPreCartActivityComponent(MemberComponent memberComponentParam) {
    this.memberComponent = memberComponentParam;
  }

  public static PreCartActivityComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PreCartActivity preCartActivity) {
    injectPreCartActivity(preCartActivity);
  }

  public final CartAbTestChecker abTestingManager() {
    // Built from the MemberComponent's context, which must be non-null, and its scheduler version,
    // which is not checked. Each call makes a new instance, so separate injections share no
    // checker.
    return new CartAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), memberComponent.getSchedulerVersion());
  }

  public final AddToCartErrorTracker addToCartBannerTracker() {
    return new AddToCartErrorTracker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  public final PreCartActivity injectPreCartActivity(PreCartActivity instance) {
    // Each MemberComponent getter result passes through checkNotNullFromComponent, which throws
    // NullPointerException if the getter returned null, so the activity never receives null from
    // these.
    PreCartActivityMembersInjector.injectCartProvidingService(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCartProvidingService()));
    PreCartActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
    PreCartActivityMembersInjector.injectCartRefreshInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCartRefreshInteractor()));
    PreCartActivityMembersInjector.injectAbTestingManager(instance, abTestingManager());
    PreCartActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    // LauncherErrorHandler needs no dependencies, so it is constructed directly.
    PreCartActivityMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
    PreCartActivityMembersInjector.injectAddToCartBannerTracker(instance, addToCartBannerTracker());
    return instance;
  }

  public static final class Builder implements PreCartActivityComponent.Builder {
    public MemberComponent memberComponent;

    public Builder() {
    }

    @Override
    public Builder setMemberComponent(MemberComponent memberComponent) {
      // checkNotNull throws NullPointerException on a null argument, so a bad call fails here at
      // the setter rather than later in build.
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public PreCartActivityComponent build() {
      // Throws IllegalStateException if setMemberComponent was never called.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new DaggerPreCartActivityComponent(memberComponent);
    }
  }
}

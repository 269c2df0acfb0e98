/*
 * Dagger component that injects MarketPlaceDeepLinkRouterActivity with an
 * OpenMarketplaceActionHandler built from services exposed by a parent MemberComponent. It is
 * obtained through factory().create(memberComponent), which rejects a null parent. inject
 * delegates to injectMarketPlaceDeepLinkRouterActivity, which calls provideRouter and hands the
 * result to the members injector. No binding is cached, so every injection builds a new handler,
 * LauncherErrorHandler and CartAbTestChecker.
 */
package com.dornero.features.marketplace.route.deeplink.di;

import com.dornero.features.marketplace.route.deeplink.MarketPlaceDeepLinkRouterActivity;
import com.dornero.features.marketplace.route.deeplink.MarketPlaceDeepLinkRouterActivityMembersInjector;
import com.dornero.features.marketplace.route.deeplink.OpenMarketplaceActionHandler;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.manager.abtesting.CartAbTestChecker;

import dagger.internal.Preconditions;

public final class DaggerMarketPlaceDeepLinkRouterActivityComponent implements MarketPlaceDeepLinkRouterActivityComponent {
  public final MemberComponent memberComponent;

  public final DaggerMarketPlaceDeepLinkRouterActivityComponent self = this;

  public DaggerMarketPlaceDeepLinkRouterActivityComponent(
          MemberComponent memberComponentParam) {
    this.memberComponent = memberComponentParam;
  }

  public static MarketPlaceDeepLinkRouterActivityComponent.Factory factory() {
    // Each call returns a new factory object that keeps no state of its own.
    return new ComponentFactory();
  }

  public static final class ComponentFactory implements MarketPlaceDeepLinkRouterActivityComponent.Factory {
    @Override
    public MarketPlaceDeepLinkRouterActivityComponent create(MemberComponent memberComponent) {
      // Throws a NullPointerException here, before any dependency is requested from the parent.
      Preconditions.checkNotNull(memberComponent);
      return new DaggerMarketPlaceDeepLinkRouterActivityComponent(memberComponent);
    }
  }

  @Override
  public void inject(MarketPlaceDeepLinkRouterActivity activity) {
    injectMarketPlaceDeepLinkRouterActivity(activity);
  }

  public final MarketPlaceDeepLinkRouterActivity injectMarketPlaceDeepLinkRouterActivity(
          MarketPlaceDeepLinkRouterActivity instance) {
    // The handler is built fresh for this injection; the instance is returned so a caller can
    // chain on it.
    MarketPlaceDeepLinkRouterActivityMembersInjector.injectRouter(instance, provideRouter());
    return instance;
  }

  public final OpenMarketplaceActionHandler provideRouter() {
    // Arguments follow the handler constructor's parameter order; each value taken from
    // MemberComponent passes through checkNotNullFromComponent, so a null from the parent fails at
    // injection time instead of later inside the handler.
    return new OpenMarketplaceActionHandler(Preconditions.checkNotNullFromComponent(
            memberComponent.getCartProvidingService()),
            Preconditions.checkNotNullFromComponent(
                    memberComponent.getCartModificationService()),
            Preconditions.checkNotNullFromComponent(
                    memberComponent.getMemberStorage()),
            new LauncherErrorHandler(),
            Preconditions.checkNotNullFromComponent(
                    memberComponent.getMemberDataSource()),
            provideAbTestingManager(),
            Preconditions.checkNotNullFromComponent(
                    memberComponent.getClearCartInteractor()),
            Preconditions.checkNotNullFromComponent(
                    memberComponent.getRouter()));
  }

  public final CartAbTestChecker provideAbTestingManager() {
    // Only the context is null-checked; the getSchedulerVersion result is passed through as
    // returned.
    return new CartAbTestChecker(Preconditions.checkNotNullFromComponent(
            memberComponent.getContext()),
            memberComponent.getSchedulerVersion());
  }
}

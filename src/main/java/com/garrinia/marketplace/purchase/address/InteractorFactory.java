/*
 * Supplies the address-screen interactor for dependency injection. Each get() reads a member
 * service, a tracking manager and an integer from their providers and hands them to the module's
 * createInteractor, and Preconditions.checkNotNullFromProvides rejects a null result. The static
 * create only stores the providers, while provideInteractor is the static path for callers that
 * already hold resolved values.
 */
package com.garrinia.marketplace.purchase.address;

import com.garrinia.marketplace.ws.service.MktMemberRetrofitService;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<MktAddress.Interactor> {
  public final AddressModule module;

  public final Provider<MktMemberRetrofitService> memberServiceProvider;

  public final Provider<MixPanelManager> mixpanelProvider;

  /**
   * The Integer from this provider is unboxed into the int cartId parameter of provideInteractor,
   * so a null value would throw NullPointerException at that call.
   */
  public final Provider<Integer> integerProvider;

  public InteractorFactory(
      AddressModule module,
      Provider<MktMemberRetrofitService> memberServiceProvider,
      Provider<MixPanelManager> mixpanelProvider,
      Provider<Integer> integerProvider) {
    this.module = module;
    this.memberServiceProvider = memberServiceProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.integerProvider = integerProvider;
  }

  @Override
  public MktAddress.Interactor get() {
    // Every get() queries all three providers again, so whether two interactors share a service or
    // tracking manager depends on how those providers are scoped.
    return provideInteractor(
        module, memberServiceProvider.get(), mixpanelProvider.get(), integerProvider.get());
  }

  public static InteractorFactory create(
      AddressModule module,
      Provider<MktMemberRetrofitService> memberServiceProvider,
      Provider<MixPanelManager> mixpanelProvider,
      Provider<Integer> integerProvider) {
    return new InteractorFactory(module, memberServiceProvider, mixpanelProvider, integerProvider);
  }

  public static MktAddress.Interactor provideInteractor(
      AddressModule instance,
      MktMemberRetrofitService memberService,
      MixPanelManager mixpanel,
      int cartId) {
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(memberService, mixpanel, cartId));
  }
}

package com.dornero.features.returns.returns.ui.common.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dornero.router.features.orders.returns.ReturnOrderParameter;

/**
 * Supplies a Long taken from the module's getTimestamp of the router parameter.
 */
public final class ReturnOrderRouterIdFactory implements Factory<Long> {
  public final ReturnsManagersModule module;

  public final Provider<ReturnOrderParameter> routerProvider;

  public ReturnOrderRouterIdFactory(ReturnsManagersModule module,
      Provider<ReturnOrderParameter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  /**
   * The primitive long is boxed into a Long here.
   */
  @Override
  public Long get() {
    return provideRouterId(module, routerProvider.get());
  }

  public static ReturnOrderRouterIdFactory create(ReturnsManagersModule module,
      Provider<ReturnOrderParameter> routerProvider) {
    return new ReturnOrderRouterIdFactory(module, routerProvider);
  }

  /**
   * The value is a primitive and so cannot be null, which is why there is no dagger.internal.Preconditions.checkNotNullFromProvides
   * wrap as in the other factories.
   */
  public static long provideRouterId(ReturnsManagersModule instance, ReturnOrderParameter router) {
    return instance.getTimestamp(router);
  }
}

/*
 * Supplies a String that ReturnsManagersModule.getOperationId obtains from a ReturnOrderParameter.
 * get() reads the ReturnOrderParameter Provider and passes it with the module to the static
 * provideRouterString, which rejects a null result with a NullPointerException. This factory and
 * ReturnOrderRouterSecondStringFactory both produce a plain String, so the code that wires them
 * decides which one a String dependency receives.
 */
package com.dornero.features.returns.returns.ui.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.dornero.router.features.orders.returns.ReturnOrderParameter;

public final class ReturnOrderRouterStringFactory implements Factory<String> {
  public final ReturnsManagersModule module;

  public final Provider<ReturnOrderParameter> routerProvider;

  public ReturnOrderRouterStringFactory(ReturnsManagersModule module,
      Provider<ReturnOrderParameter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public String get() {
    return provideRouterString(module, routerProvider.get());
  }

  public static ReturnOrderRouterStringFactory create(ReturnsManagersModule module,
      Provider<ReturnOrderParameter> routerProvider) {
    return new ReturnOrderRouterStringFactory(module, routerProvider);
  }

  /**
   * The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static String provideRouterString(ReturnsManagersModule instance,
      ReturnOrderParameter router) {
    return Preconditions.checkNotNullFromProvides(instance.getOperationId(router));
  }
}

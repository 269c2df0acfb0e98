/*
 * Supplies a String that ReturnsManagersModule.getProductsJson obtains from a
 * ReturnOrderParameter. get() reads the ReturnOrderParameter Provider and hands it with the module
 * to the static provideRouterSecondString, which throws a NullPointerException if the module
 * returns null; an empty String passes. Nothing is parsed or cached here, so every get() call asks
 * the module again.
 */
package com.dornero.features.returns.returns.ui.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.dornero.router.features.orders.returns.ReturnOrderParameter;

public final class ReturnOrderRouterSecondStringFactory implements Factory<String> {
  public final ReturnsManagersModule module;

  public final Provider<ReturnOrderParameter> routerProvider;

  public ReturnOrderRouterSecondStringFactory(ReturnsManagersModule module,
      Provider<ReturnOrderParameter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public String get() {
    return provideRouterSecondString(module, routerProvider.get());
  }

  public static ReturnOrderRouterSecondStringFactory create(ReturnsManagersModule module,
      Provider<ReturnOrderParameter> routerProvider) {
    return new ReturnOrderRouterSecondStringFactory(module, routerProvider);
  }

  /**
   * The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static String provideRouterSecondString(ReturnsManagersModule instance,
      ReturnOrderParameter router) {
    return Preconditions.checkNotNullFromProvides(instance.getProductsJson(router));
  }
}

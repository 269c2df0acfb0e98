/*
 * Dagger factory that supplies a long read from the router parameter by
 * ReturnsDiModule.provideTimestamp. get resolves the parameter and delegates to provideLong.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.di;

import com.dornero.router.features.orders.returns.revamp.RevampReturnOrderActivityParameter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevampReturnOrderLongFactory implements Factory<Long> {
  public final ReturnsDiModule module;

  public final Provider<RevampReturnOrderActivityParameter> routerFeatureProvider;

  public RevampReturnOrderLongFactory(ReturnsDiModule module,
                                      Provider<RevampReturnOrderActivityParameter> routerFeatureProvider) {
    this.module = module;
    this.routerFeatureProvider = routerFeatureProvider;
  }

  public static RevampReturnOrderLongFactory create(ReturnsDiModule module,
                                                    Provider<RevampReturnOrderActivityParameter> routerFeatureProvider) {
    return new RevampReturnOrderLongFactory(module, routerFeatureProvider);
  }

  /**
   * Returns a primitive long, and unlike the two String factories it applies no
   * checkNotNullFromProvides check.
   */
  public static long provideLong(ReturnsDiModule instance,
                                 RevampReturnOrderActivityParameter routerFeature) {
    return instance.provideTimestamp(routerFeature);
  }

  /**
   * Boxes the primitive from provideLong into a Long, as Factory<Long> requires, and reads the
   * parameter provider again on each call.
   */
  @Override
  public Long get() {
    return provideLong(module, routerFeatureProvider.get());
  }
}

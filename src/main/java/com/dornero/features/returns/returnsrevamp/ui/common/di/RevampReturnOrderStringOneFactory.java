/*
 * Dagger factory that supplies a String read from the router parameter by
 * ReturnsDiModule.provideOrderId. get resolves the parameter on every call and delegates to
 * provideStringOne, which checks the value for null.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.di;

import com.dornero.router.features.orders.returns.revamp.RevampReturnOrderActivityParameter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RevampReturnOrderStringOneFactory implements Factory<String> {
  public final ReturnsDiModule module;

  public final Provider<RevampReturnOrderActivityParameter> routerFeatureProvider;

  public RevampReturnOrderStringOneFactory(ReturnsDiModule module,
                                           Provider<RevampReturnOrderActivityParameter> routerFeatureProvider) {
    this.module = module;
    this.routerFeatureProvider = routerFeatureProvider;
  }

  public static RevampReturnOrderStringOneFactory create(ReturnsDiModule module,
                                                         Provider<RevampReturnOrderActivityParameter> routerFeatureProvider) {
    return new RevampReturnOrderStringOneFactory(module, routerFeatureProvider);
  }

  /**
   * This factory and RevampReturnOrderStringTwoFactory both produce String, so Dagger can only
   * tell them apart by a qualifier on each binding. This one carries the provideOrderId result.
   */
  public static String provideStringOne(ReturnsDiModule instance,
                                        RevampReturnOrderActivityParameter routerFeature) {
    // checkNotNullFromProvides throws NullPointerException if provideOrderId returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderId(routerFeature));
  }

  @Override
  public String get() {
    return provideStringOne(module, routerFeatureProvider.get());
  }
}

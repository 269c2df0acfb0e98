/*
 * Dagger factory that supplies a String read from the router parameter by
 * ReturnsDiModule.provideReturnId. get resolves the parameter on every call and delegates to
 * provideStringTwo, which checks the value for null.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.di;

import com.dornero.router.features.orders.returns.revamp.RevampReturnOrderActivityParameter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RevampReturnOrderStringTwoFactory implements Factory<String> {
  public final ReturnsDiModule module;

  public final Provider<RevampReturnOrderActivityParameter> routerFeatureProvider;

  public RevampReturnOrderStringTwoFactory(ReturnsDiModule module,
                                           Provider<RevampReturnOrderActivityParameter> routerFeatureProvider) {
    this.module = module;
    this.routerFeatureProvider = routerFeatureProvider;
  }

  public static RevampReturnOrderStringTwoFactory create(ReturnsDiModule module,
                                                         Provider<RevampReturnOrderActivityParameter> routerFeatureProvider) {
    return new RevampReturnOrderStringTwoFactory(module, routerFeatureProvider);
  }

  /**
   * Shares the String type with RevampReturnOrderStringOneFactory, so Dagger can only tell the two
   * apart by a qualifier on each binding. This one carries the provideReturnId result.
   */
  public static String provideStringTwo(ReturnsDiModule instance,
                                        RevampReturnOrderActivityParameter routerFeature) {
    // checkNotNullFromProvides throws NullPointerException if provideReturnId returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReturnId(routerFeature));
  }

  @Override
  public String get() {
    return provideStringTwo(module, routerFeatureProvider.get());
  }
}

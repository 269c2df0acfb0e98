/*
 * Dagger factory that gets a Navigator from ReturnsDiModule.createNavigator, using a
 * FragmentManager taken from the stored provider. get resolves the FragmentManager on each call
 * and delegates to the static provideNavigator, which runs a null check on the module's result
 * before returning it.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.di;

import androidx.fragment.app.FragmentManager;

import com.dornero.features.returns.returns.ui.common.manager.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<Navigator> {
  public final ReturnsDiModule module;

  public final Provider<FragmentManager> fragmentManagerProvider;

  public NavigatorFactory(ReturnsDiModule module,
                          Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static NavigatorFactory create(ReturnsDiModule module,
                                        Provider<FragmentManager> fragmentManagerProvider) {
    return new NavigatorFactory(module, fragmentManagerProvider);
  }

  public static Navigator provideNavigator(ReturnsDiModule instance,
                                           FragmentManager fragmentManager) {
    // The module result goes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned, so it is not
    // handed out directly.
    return Preconditions.checkNotNullFromProvides(instance.createNavigator(fragmentManager));
  }

  /**
   * Nothing is cached here, so each call asks the module again, and a null navigator makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  @Override
  public Navigator get() {
    return provideNavigator(module, fragmentManagerProvider.get());
  }
}

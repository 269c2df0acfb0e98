/*
 * Supplies a ToolbarManager that ReturnsManagersModule.createToolbarManager builds from one
 * String. get() reads the String Provider and passes the value with the module to the static
 * provideToolbarManager, which throws a NullPointerException if the module returns null. The
 * String is forwarded unchecked, and the factory cannot tell which String binding feeds
 * stringProvider; that is decided where the factory is created.
 */
package com.dornero.features.returns.returns.ui.common.di;

import com.dornero.features.returns.returns.ui.common.manager.ToolbarManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolbarManagerFactory implements Factory<ToolbarManager> {
  public final ReturnsManagersModule module;

  public final Provider<String> stringProvider;

  public ToolbarManagerFactory(ReturnsManagersModule module, Provider<String> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public ToolbarManager get() {
    return provideToolbarManager(module, stringProvider.get());
  }

  public static ToolbarManagerFactory create(ReturnsManagersModule module,
      Provider<String> stringProvider) {
    return new ToolbarManagerFactory(module, stringProvider);
  }

  /**
   * The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ToolbarManager provideToolbarManager(ReturnsManagersModule instance,
      String string) {
    return Preconditions.checkNotNullFromProvides(instance.createToolbarManager(string));
  }
}

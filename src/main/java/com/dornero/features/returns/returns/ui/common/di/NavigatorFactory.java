/*
 * Supplies a Navigator built by ReturnsManagersModule.createNavigator from a FragmentManager.
 * get() reads the FragmentManager Provider and passes the held module and that value to the static
 * provideNavigator, which throws if the module returns null. Nothing is cached, so each get() call
 * yields whatever the module builds on that call.
 */
package com.dornero.features.returns.returns.ui.common.di;

import androidx.fragment.app.FragmentManager;

import com.dornero.features.returns.returns.ui.common.manager.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<Navigator> {
    public final ReturnsManagersModule module;

    public final Provider<FragmentManager> fragmentManagerProvider;

    public NavigatorFactory(ReturnsManagersModule module,
            Provider<FragmentManager> fragmentManagerProvider) {
        this.module = module;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public Navigator get() {
        return provideNavigator(module, fragmentManagerProvider.get());
    }

    public static NavigatorFactory create(ReturnsManagersModule module,
            Provider<FragmentManager> fragmentManagerProvider) {
        // Only stores its arguments; no Provider is read until get() runs.
        return new NavigatorFactory(module, fragmentManagerProvider);
    }

    /**
     * The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Navigator provideNavigator(ReturnsManagersModule instance,
            FragmentManager fragmentManager) {
        return Preconditions.checkNotNullFromProvides(instance.createNavigator(fragmentManager));
    }
}

/*
 * Supplies a DialogManager built by ReturnsManagersModule.createDialogManager from an Activity and
 * a FragmentManager. get() reads both Providers and delegates to the static provideDialogManager,
 * which rejects a null result from the module. The module instance is held directly rather than
 * through a Provider, so every get() call reuses it while reading the Providers afresh, and
 * nothing here caches the DialogManager.
 */
package com.dornero.features.returns.returns.ui.common.di;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dornero.features.returns.returns.ui.common.manager.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogManagerFactory implements Factory<DialogManager> {
    public final ReturnsManagersModule module;

    public final Provider<Activity> activityProvider;

    public final Provider<FragmentManager> fragmentManagerProvider;

    public DialogManagerFactory(ReturnsManagersModule module, Provider<Activity> activityProvider,
            Provider<FragmentManager> fragmentManagerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public DialogManager get() {
        // The Activity Provider is read before the FragmentManager Provider, matching the
        // parameter order of the module method.
        return provideDialogManager(module, activityProvider.get(), fragmentManagerProvider.get());
    }

    public static DialogManagerFactory create(ReturnsManagersModule module,
            Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider) {
        return new DialogManagerFactory(module, activityProvider, fragmentManagerProvider);
    }

    /**
     * The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DialogManager provideDialogManager(ReturnsManagersModule instance,
            Activity activity, FragmentManager fragmentManager) {
        return Preconditions.checkNotNullFromProvides(instance.createDialogManager(activity, fragmentManager));
    }
}

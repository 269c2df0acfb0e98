/*
 * Builds a LauncherDataSaver from four injected dependencies for Dagger: a Context, a
 * LastModificationDateStorage, a RegistrationInfoDataSource and a LocaleManager. The factory keeps
 * one Provider per dependency and asks each of them for a value only when get() is called. It then
 * passes the four values to newInstance, which calls the LauncherDataSaver constructor with the
 * arguments in the same order.
 */
package com.garrinia.features.launcher;

import android.content.Context;

import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherFactory implements Factory<LauncherDataSaver> {

    public final Provider<Context> contextProvider;

    public final Provider<LastModificationDateStorage> repositoryProvider;

    public final Provider<RegistrationInfoDataSource> dataSourceProvider;

    public final Provider<LocaleManager> localeProvider;

    public LauncherFactory(Provider<Context> contextProvider,
                           Provider<LastModificationDateStorage> repositoryProvider,
                           Provider<RegistrationInfoDataSource> dataSourceProvider,
                           Provider<LocaleManager> localeProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * Static entry point that wraps the four providers without resolving any of them, so no
     * dependency is created until get() runs.
     */
    public static LauncherFactory create(Provider<Context> contextProvider,
                                         Provider<LastModificationDateStorage> repositoryProvider,
                                         Provider<RegistrationInfoDataSource> dataSourceProvider,
                                         Provider<LocaleManager> localeProvider) {
        return new LauncherFactory(contextProvider, repositoryProvider, dataSourceProvider, localeProvider);
    }

    /**
     * Constructs the saver directly from already-resolved dependencies; get() delegates here so
     * construction lives in one place.
     */
    public static LauncherDataSaver newInstance(Context context, LastModificationDateStorage repository, RegistrationInfoDataSource dataSource, LocaleManager localeManager) {
        return new LauncherDataSaver(context, repository, dataSource, localeManager);
    }

    /**
     * Calls every provider once per invocation and builds a new LauncherDataSaver each time;
     * whether the dependencies are shared depends on how each provider is scoped.
     */
    @Override
    public LauncherDataSaver get() {
        return newInstance(contextProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), localeProvider.get());
    }
}

/*
 * Dagger factory that yields an EasyFormDataSource from EasyFormModule, given an EasyFormService,
 * an int id and a LocaleManager. get() reads all three providers on every call and passes them to
 * the static provideEasyFormDataSource, which throws NullPointerException if the module returns
 * null.
 */
package com.garrinia.app.injection;

import com.garrinia.datasource.EasyFormDataSource;
import com.garrinia.locale.LocaleManager;
import com.garrinia.ws.service.EasyFormService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EasyFormDataSourceFactory implements Factory<EasyFormDataSource> {
    public final Provider<EasyFormService> serviceProvider;

    public final Provider<Integer> intProvider;

    public final Provider<LocaleManager> localeProvider;

    public EasyFormDataSourceFactory(Provider<EasyFormService> serviceProvider,
            Provider<Integer> intProvider, Provider<LocaleManager> localeProvider) {
        this.serviceProvider = serviceProvider;
        this.intProvider = intProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public EasyFormDataSource get() {
        // intProvider yields an Integer that is unboxed for the int parameter, so a null value
        // throws NullPointerException before the module is reached.
        return provideEasyFormDataSource(serviceProvider.get(), intProvider.get(),
                localeProvider.get());
    }

    public static EasyFormDataSourceFactory create(Provider<EasyFormService> serviceProvider,
            Provider<Integer> intProvider, Provider<LocaleManager> localeProvider) {
        return new EasyFormDataSourceFactory(serviceProvider, intProvider, localeProvider);
    }

    public static EasyFormDataSource provideEasyFormDataSource(EasyFormService service, int defaultId,
            LocaleManager localeManager) {
        return Preconditions.checkNotNullFromProvides(EasyFormModule.INSTANCE.provideEasyFormRepository(service, defaultId, localeManager));
    }
}

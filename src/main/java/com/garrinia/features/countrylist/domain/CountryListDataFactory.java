/*
 * Builds a CountryListUseCase through Dagger's Factory interface. The constructor only stores the
 * two providers, and each get() call resolves a Context and a LocaleManager and passes them to
 * newInstance, so every call yields a new use case.
 */
package com.garrinia.features.countrylist.domain;

import android.content.Context;

import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryListDataFactory implements Factory<CountryListUseCase> {
    public final Provider<Context> contextProvider;
    public final Provider<LocaleManager> localeProvider;

    public CountryListDataFactory(Provider<Context> contextProvider, Provider<LocaleManager> localeProvider) {
        this.contextProvider = contextProvider;
        this.localeProvider = localeProvider;
    }

    public static CountryListDataFactory create(Provider<Context> contextProvider, Provider<LocaleManager> localeProvider) {
        return new CountryListDataFactory(contextProvider, localeProvider);
    }

    /**
     * Static so callers that already hold both dependencies can build the use case without going
     * through providers.
     */
    public static CountryListUseCase newInstance(Context context, LocaleManager localeManager) {
        return new CountryListUseCase(context, localeManager);
    }

    @Override
    public CountryListUseCase get() {
        return newInstance(contextProvider.get(), localeProvider.get());
    }
}

/*
 * Supplies CountryRedirectionUseCase instances through Dagger's Factory interface; get() resolves
 * an App from the stored provider on each call and hands it to newInstance, giving a new use case
 * every time.
 */
package com.garrinia.features.countrylist.domain;

import com.dornero.vpcore.app.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryListInteractorFactory implements Factory<CountryRedirectionUseCase> {
    /**
     * Resolved only when get() runs, not at construction.
     */
    public final Provider<App> sourceProvider;

    public CountryListInteractorFactory(Provider<App> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static CountryListInteractorFactory create(Provider<App> sourceProvider) {
        return new CountryListInteractorFactory(sourceProvider);
    }

    public static CountryRedirectionUseCase newInstance(App source) {
        return new CountryRedirectionUseCase(source);
    }

    @Override
    public CountryRedirectionUseCase get() {
        return newInstance(sourceProvider.get());
    }
}

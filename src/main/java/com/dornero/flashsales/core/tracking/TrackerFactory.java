/*
 * Dagger factory that builds a SaleInfoEventMapper from a LocaleManager provider. get pulls the
 * current LocaleManager from the provider and passes it to newTracker, so each get call constructs
 * a new mapper.
 */
package com.dornero.flashsales.core.tracking;

import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<SaleInfoEventMapper> {
    public final Provider<LocaleManager> localeProvider;

    public TrackerFactory(Provider<LocaleManager> localeProvider) {
        this.localeProvider = localeProvider;
    }

    public static TrackerFactory create(Provider<LocaleManager> localeProvider) {
        return new TrackerFactory(localeProvider);
    }

    public static SaleInfoEventMapper newTracker(LocaleManager localeManager) {
        return new SaleInfoEventMapper(localeManager);
    }

    @Override
    public SaleInfoEventMapper get() {
        return newTracker(localeProvider.get());
    }

}

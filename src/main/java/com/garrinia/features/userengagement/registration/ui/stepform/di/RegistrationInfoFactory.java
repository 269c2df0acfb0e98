/*
 * Adapts a RegistrationInfoDataSource provider into a RegistrationInfo factory by delegating to
 * RegistrationInfoModule and rejecting a null result.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.di;

import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.model.RegistrationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationInfoFactory implements Factory<RegistrationInfo> {
    public final Provider<RegistrationInfoDataSource> provider;

    public RegistrationInfoFactory(Provider<RegistrationInfoDataSource> provider) {
        this.provider = provider;
    }

    public static RegistrationInfoFactory create(
            Provider<RegistrationInfoDataSource> provider) {
        return new RegistrationInfoFactory(provider);
    }

    /**
     * Throws NullPointerException via checkNotNullFromProvides if the module returns null for the
     * given data source.
     */
    public static RegistrationInfo provideRegistrationInfo(
            RegistrationInfoDataSource dataSource) {
        return Preconditions.checkNotNullFromProvides(RegistrationInfoModule.provideRegistrationInfo(dataSource));
    }

    @Override
    public RegistrationInfo get() {
        // Resolves the data source and calls the module again on every get, so no RegistrationInfo
        // is kept between calls here.
        return provideRegistrationInfo(provider.get());
    }
}

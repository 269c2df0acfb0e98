/*
 * Supplies StepFormFieldFactory instances to Dagger. get() takes one EasyFormDataSource and one
 * RegistrationInfo from the two providers held in the fields and passes them to newInstance, which
 * calls the StepFormFieldFactory constructor. create() only wraps the providers, and nothing is
 * built until get() runs.
 */
package com.garrinia.features.userengagement.registration.database.stepform.factory;

import com.garrinia.datasource.EasyFormDataSource;
import com.garrinia.model.RegistrationInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepFormDataFactory implements Factory<StepFormFieldFactory> {
    public final Provider<EasyFormDataSource> dataSourceProvider;

    public final Provider<RegistrationInfo> registrationInfoProvider;

    public StepFormDataFactory(Provider<EasyFormDataSource> dataSourceProvider, Provider<RegistrationInfo> registrationInfoProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.registrationInfoProvider = registrationInfoProvider;
    }

    public static StepFormDataFactory create(Provider<EasyFormDataSource> dataSourceProvider, Provider<RegistrationInfo> registrationInfoProvider) {
        return new StepFormDataFactory(dataSourceProvider, registrationInfoProvider);
    }

    public static StepFormFieldFactory newInstance(EasyFormDataSource easyFormDataSource, RegistrationInfo registrationInfo) {
        return new StepFormFieldFactory(easyFormDataSource, registrationInfo);
    }

    @Override // Provider
    public StepFormFieldFactory get() {
        // No instance is cached here. Each call to get() asks both providers again and builds a
        // new StepFormFieldFactory.
        return newInstance(this.dataSourceProvider.get(), this.registrationInfoProvider.get());
    }
}

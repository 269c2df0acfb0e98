/*
 * Supplies PageEntityFactory instances to Dagger in the same way as the field factory. get() takes
 * an EasyFormDataSource, a StepFormFieldFactory and a LocaleManager from three providers and hands
 * them to newInstance, which passes them in that order to the PageEntityFactory constructor. The
 * StepFormFieldFactory provider can be a StepFormDataFactory, since that class is a Factory of
 * this type.
 */
package com.garrinia.features.userengagement.registration.database.stepform.factory;

import com.garrinia.datasource.EasyFormDataSource;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepFormPresenterFactory implements Factory<PageEntityFactory> {
    public final Provider<EasyFormDataSource> dataSourceProvider;

    public final Provider<StepFormFieldFactory> stepFormProvider;
    public final Provider<LocaleManager> localeProvider;

    public StepFormPresenterFactory(Provider<EasyFormDataSource> dataSourceProvider, Provider<StepFormFieldFactory> stepFormProvider, Provider<LocaleManager> localeProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.stepFormProvider = stepFormProvider;
        this.localeProvider = localeProvider;
    }

    public static StepFormPresenterFactory create(Provider<EasyFormDataSource> dataSourceProvider, Provider<StepFormFieldFactory> stepFormProvider, Provider<LocaleManager> localeProvider) {
        return new StepFormPresenterFactory(dataSourceProvider, stepFormProvider, localeProvider);
    }

    public static PageEntityFactory newInstance(EasyFormDataSource easyFormDataSource, StepFormFieldFactory stepFormFieldFactory, LocaleManager localeManager) {
        return new PageEntityFactory(easyFormDataSource, stepFormFieldFactory, localeManager);
    }

    @Override // Provider
    public PageEntityFactory get() {
        // Each get() reads all three providers again and returns a new PageEntityFactory, and
        // nothing is kept between calls.
        return newInstance(this.dataSourceProvider.get(), this.stepFormProvider.get(), this.localeProvider.get());
    }
}

/*
 * Factory that obtains a ValidationServiceDecorator through ValidationModule rather than by
 * calling its constructor. Its two providers supply a ValidationService and a DateLagStorage. Each
 * get() reads both providers and passes the values to provideDecorator. There, the null check
 * turns a null returned by the module into an exception instead of handing it to the caller.
 * ValidationServiceDecorator_Factory builds the same type directly from the same two inputs.
 */
package com.garrinia.vpcore.validation.di;

import com.garrinia.vpcore.validation.DateLagStorage;
import com.garrinia.vpcore.validation.model.ValidationServiceDecorator;
import com.garrinia.vpcore.validation.service.ValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidationDecorator_Factory implements Factory<ValidationServiceDecorator> {
    public final Provider<ValidationService> validationServiceProvider;
    public final Provider<DateLagStorage> dateLagStoreProvider;

    public ValidationDecorator_Factory(Provider<ValidationService> provider, Provider<DateLagStorage> provider2) {
        this.validationServiceProvider = provider;
        this.dateLagStoreProvider = provider2;
    }

    public static ValidationDecorator_Factory create(Provider<ValidationService> provider, Provider<DateLagStorage> provider2) {
        return new ValidationDecorator_Factory(provider, provider2);
    }

    /**
     * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned, so this method never builds
     * the decorator itself.
     */
    public static ValidationServiceDecorator provideDecorator(ValidationService validationService,
                                                              DateLagStorage dateLagStorage) {
        return Preconditions.checkNotNullFromProvides(ValidationModule.provideValidationServiceDecorator(validationService, dateLagStorage));
    }

    @Override
    public ValidationServiceDecorator get() {
        // The service is fetched before the date lag storage, and both are fetched again on every
        // call.
        return provideDecorator(validationServiceProvider.get(), dateLagStoreProvider.get());
    }
}

/*
 * Factory that builds a ValidationServiceDecorator by calling its constructor with a
 * ValidationService and a DateLagStorage. Its provider fields are private, so other code reaches
 * the factory only through create or the constructor. Each get() reads both providers and passes
 * the values to newInstance, so every call yields a new decorator.
 */
package com.garrinia.vpcore.validation.model;

import com.garrinia.vpcore.validation.DateLagStorage;
import com.garrinia.vpcore.validation.service.ValidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationServiceDecorator_Factory implements Factory<ValidationServiceDecorator> {
    private final Provider<ValidationService> validationServiceProvider;
    private final Provider<DateLagStorage> dateLagStoreProvider;

    public ValidationServiceDecorator_Factory(Provider<ValidationService> provider, Provider<DateLagStorage> provider2) {
        this.validationServiceProvider = provider;
        this.dateLagStoreProvider = provider2;
    }

    public static ValidationServiceDecorator_Factory create(Provider<ValidationService> provider, Provider<DateLagStorage> provider2) {
        return new ValidationServiceDecorator_Factory(provider, provider2);
    }

    public static ValidationServiceDecorator newInstance(ValidationService validationService, DateLagStorage dateLagStorage) {
        // Argument order must match the decorator's constructor.
        return new ValidationServiceDecorator(validationService, dateLagStorage);
    }

    @Override
    public ValidationServiceDecorator get() {
        return newInstance(validationServiceProvider.get(), dateLagStoreProvider.get());
    }
}

/*
 * Factory that builds a DefaultValidationStrategy from an AdvertisingIdProvider, held in the field
 * named dataSourceProvider, and a ValidationServiceDecorator. Each get() pulls one value from each
 * provider and passes both to newInstance, which calls the constructor, so every call makes a new
 * strategy. newInstance can be called on its own when both values are already at hand.
 */
package com.garrinia.vpcore.validation;

import com.garrinia.vpcore.validation.model.ValidationServiceDecorator;
import com.garrinia.vpcore.validation.provider.AdvertisingIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationController_Factory implements Factory<DefaultValidationStrategy> {
    public final Provider<AdvertisingIdProvider> dataSourceProvider;
    public final Provider<ValidationServiceDecorator> decoratorProvider;

    public ValidationController_Factory(Provider<AdvertisingIdProvider> provider, Provider<ValidationServiceDecorator> provider2) {
        this.dataSourceProvider = provider;
        this.decoratorProvider = provider2;
    }

    public static ValidationController_Factory create(Provider<AdvertisingIdProvider> provider, Provider<ValidationServiceDecorator> provider2) {
        return new ValidationController_Factory(provider, provider2);
    }

    public static DefaultValidationStrategy newInstance(AdvertisingIdProvider advertisingIdProvider,
                                                        ValidationServiceDecorator validationServiceDecorator) {
        // Argument order must match the strategy's constructor.
        return new DefaultValidationStrategy(advertisingIdProvider, validationServiceDecorator);
    }

    @Override
    public DefaultValidationStrategy get() {
        return newInstance(dataSourceProvider.get(), decoratorProvider.get());
    }
}

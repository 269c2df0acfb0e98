/*
 * Factory that builds a ThirdPartyValidationStrategy from an AdvertisingIdProvider, held in the
 * field named dataSourceProvider, and a ValidationServiceDecorator. It takes the same two inputs
 * as ValidationController_Factory and differs only in the strategy class it constructs. Each get()
 * reads both providers once and hands the values to newInstance, so every call yields a new
 * strategy.
 */
package com.garrinia.vpcore.validation;

import com.garrinia.vpcore.validation.model.ValidationServiceDecorator;
import com.garrinia.vpcore.validation.provider.AdvertisingIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationRepository_Factory implements Factory<ThirdPartyValidationStrategy> {
    public final Provider<AdvertisingIdProvider> dataSourceProvider;
    public final Provider<ValidationServiceDecorator> decoratorProvider;

    public ValidationRepository_Factory(Provider<AdvertisingIdProvider> provider, Provider<ValidationServiceDecorator> provider2) {
        this.dataSourceProvider = provider;
        this.decoratorProvider = provider2;
    }

    public static ValidationRepository_Factory create(Provider<AdvertisingIdProvider> provider, Provider<ValidationServiceDecorator> provider2) {
        return new ValidationRepository_Factory(provider, provider2);
    }

    public static ThirdPartyValidationStrategy newInstance(AdvertisingIdProvider advertisingIdProvider,
                                                           ValidationServiceDecorator validationServiceDecorator) {
        // Argument order follows the strategy constructor: the AdvertisingIdProvider first, the
        // decorator second.
        return new ThirdPartyValidationStrategy(advertisingIdProvider, validationServiceDecorator);
    }

    @Override
    public ThirdPartyValidationStrategy get() {
        return newInstance(dataSourceProvider.get(), decoratorProvider.get());
    }
}

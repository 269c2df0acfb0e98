/*
 * Factory that obtains the Retrofit-backed ValidationService from ValidationModule and null-checks
 * the module's result.
 */
package com.garrinia.vpcore.validation.di;

import com.garrinia.vpcore.validation.service.ValidationService;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ValidationService_Factory implements Factory<ValidationService> {
    public final Provider<Retrofit> retrofitProvider;

    public ValidationService_Factory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ValidationService_Factory create(Provider<Retrofit> provider) {
        return new ValidationService_Factory(provider);
    }

    public static ValidationService provideValidationService(Lazy<Retrofit> lazy) {
        return Preconditions.checkNotNullFromProvides(ValidationModule.provideValidationService(lazy));
    }

    @Override
    public ValidationService get() {
        // DoubleCheck.lazy wraps the provider so that Retrofit is requested only when the module
        // calls get() on the Lazy, and then only once per Lazy. A new Lazy is made on every call
        // here.
        return provideValidationService(dagger.internal.DoubleCheck.lazy(retrofitProvider));
    }
}

/*
 * Exposes the validation API built from Retrofit and wraps it, together with the date-lag store,
 * in a ValidationServiceDecorator that takes the first provider's output as input.
 */
package com.garrinia.vpcore.validation.di

import com.garrinia.vpcore.validation.DateLagStorage
import com.garrinia.vpcore.validation.model.ValidationServiceDecorator
import com.garrinia.vpcore.validation.service.ValidationService
import dagger.Lazy
import retrofit2.Retrofit

object ValidationModule {
    @JvmStatic
    fun provideValidationService(retrofit: Lazy<Retrofit>): ValidationService {
        // Retrofit is reached through Lazy, so it is fetched only when this provider actually
        // runs.
        return retrofit.get().create(ValidationService::class.java)
    }

    @JvmStatic
    fun provideValidationServiceDecorator(validationService: ValidationService, dateLagStore: DateLagStorage): ValidationServiceDecorator {
        return ValidationServiceDecorator(validationService, dateLagStore)
    }
}

/*
 * Builds the validation network service from a caller-supplied Retrofit instance; @JvmStatic
 * exposes it as a static method to Java.
 */
package com.garrinia.features.userengagement.registration.remote.validation.di

import com.garrinia.features.userengagement.registration.remote.validation.service.ValidationService
import retrofit2.Retrofit

object ValidationServiceProvider {
    @JvmStatic
    fun createValidationService(retrofit: Retrofit): ValidationService {
        return retrofit.create(ValidationService::class.java)
    }
}

/*
 * Builds the registration network service from a Retrofit instance the caller supplies; @JvmStatic
 * makes it callable as a static method from Java.
 */
package com.garrinia.features.userengagement.registration.remote.registration.di

import com.garrinia.features.userengagement.registration.remote.registration.service.RegistrationService
import retrofit2.Retrofit

object RegistrationServiceProvider {
    @JvmStatic
    fun createRegistrationService(retrofit: Retrofit): RegistrationService {
        return retrofit.create(RegistrationService::class.java)
    }
}

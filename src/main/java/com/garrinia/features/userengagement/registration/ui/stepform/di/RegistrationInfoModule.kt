/*
 * Supplies `RegistrationInfo` to Dagger by reading the injected data source's `registrationInfo`
 * property each time the provider runs.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.di

import com.garrinia.datasource.RegistrationInfoDataSource
import com.garrinia.model.RegistrationInfo

import dagger.Provides

object RegistrationInfoModule {

    @Provides
    @JvmStatic
    fun provideRegistrationInfo(registrationInfoDataSource: RegistrationInfoDataSource): RegistrationInfo {
        return registrationInfoDataSource.registrationInfo
    }
}

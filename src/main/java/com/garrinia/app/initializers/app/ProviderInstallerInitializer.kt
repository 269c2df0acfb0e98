/*
 * Startup step at High priority that asks Play Services to update the device's security provider.
 * Missing or outdated Play Services are ignored silently, and any other Throwable is logged with
 * Timber, so startup goes on in every case.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.dornero.vpcore.initialization.app.AppInitializer
import timber.log.Timber

class ProviderInstallerInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.High

    override fun initialize(application: Application) = installSecurityProvider(application)

    fun installSecurityProvider(application: Application) {
        try {
            // installIfNeeded runs synchronously on the calling thread, so its cost is added to
            // this startup step.
            ProviderInstaller.installIfNeeded(application)
        } catch (e: GooglePlayServicesRepairableException) {
            // Play Services out of date: ignored
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Play Services unavailable: ignored
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}

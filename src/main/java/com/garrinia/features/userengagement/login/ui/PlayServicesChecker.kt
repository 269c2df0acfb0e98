/*
 * Reports whether Google Play services are usable on the device, treating any result other than
 * ConnectionResult.SUCCESS as unavailable.
 */
package com.garrinia.features.userengagement.login.ui

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesChecker(
    private val context: Context
) {

    fun isAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}

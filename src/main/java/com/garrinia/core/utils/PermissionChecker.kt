/*
 * Reports whether the app currently holds fine location permission, checked through the Context
 * given at construction; it does not ask the user for the permission.
 */
package com.garrinia.core.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecker(
        private val context: Context
) {

    fun hasLocationPermission(): Boolean =
            ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
}

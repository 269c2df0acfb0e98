/*
 * Reports the catalog flag as the value of CatalogUtils.isFeedbackEnabled, read again on each
 * property access.
 */
package com.garrinia.manager.abtesting

import android.content.Context
import androidx.preference.PreferenceManager
import com.garrinia.features.catalog.utils.CatalogUtils

class CatalogAbTestChecker(@JvmField val context: Context) {
    val isCatalogFlagEnabled: Boolean
        get() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            return CatalogUtils.isFeedbackEnabled
        }
}

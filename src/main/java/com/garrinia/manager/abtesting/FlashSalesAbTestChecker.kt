/*
 * Reports whether flash sales are enabled by reading CatalogUtils.isNewFlashSalesEnabled on every
 * access, so the result follows that flag's current value.
 */
package com.garrinia.manager.abtesting

import android.content.Context
import androidx.preference.PreferenceManager
import com.garrinia.R
import com.garrinia.features.catalog.utils.CatalogUtils

/**
 * The context is a JvmField, so Java callers read it as a plain field.
 */
class FlashSalesAbTestChecker(@JvmField val context: Context) {
    val isFlashSalesEnabled: Boolean
        get() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val preferenceCatalogType = preferences.getString(
                context.getString(R.string.pref_selected_flash_sales),
                context.getString(R.string.pref_flash_sales_abtest)
            )
            return CatalogUtils.isNewFlashSalesEnabled
        }
}

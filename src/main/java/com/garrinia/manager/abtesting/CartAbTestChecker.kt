/*
 * Decides whether the cart is enabled. It returns true when CatalogUtils reports the new order
 * pipe as enabled, and otherwise only when the cart code given at construction is eligible.
 */
package com.garrinia.manager.abtesting

import android.content.Context
import androidx.preference.PreferenceManager
import com.garrinia.R
import com.garrinia.features.catalog.utils.CatalogUtils

class CartAbTestChecker(@JvmField val context: Context, @JvmField val cartCode: Int) {
    val isCartEnabled: Boolean
        get() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val selectedCart = preferences.getString(
                context.getString(R.string.pref_selected_cart),
                context.getString(R.string.pref_cart_abtest)
            )
            val isAbTestUsed = CatalogUtils.isNewOrderPipeEnabled
            return (isAbTestUsed
                    || isEligibleCartCode(cartCode))
        }

    /**
     * The eligible codes are 66, 69, 70, 71, 73 and 76, so 72 returns false.
     */
    fun isEligibleCartCode(cartCode: Int): Boolean {
        return when (cartCode) {
            69, 70, 71, 66, 73, 76 -> true
            else -> false
        }
    }
}

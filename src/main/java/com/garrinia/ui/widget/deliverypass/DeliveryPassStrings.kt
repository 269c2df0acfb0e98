/*
 * Resolves delivery pass string resources through ResourceStrings; resolveString only forwards to
 * getString, so both return the same text.
 */
package com.garrinia.ui.widget.deliverypass

import android.content.Context
import androidx.annotation.StringRes
import com.garrinia.utils.ResourceStrings

object DeliveryPassStrings {
    @JvmStatic
    fun resolveString(context: Context, @StringRes stringRes: Int): String {
        return getString(context, stringRes)
    }

    @JvmStatic
    fun getString(context: Context, @StringRes stringRes: Int): String {
        return ResourceStrings.getStringById(stringRes, context)
    }
}

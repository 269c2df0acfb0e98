/*
 * Loads three bundled font resources through ResourcesCompat; @JvmStatic lets Java callers use
 * them on the object directly, and each returns the nullable Typeface that ResourcesCompat.getFont
 * gives.
 */
package com.garrinia.manager

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.garrinia.R

object FontProvider {

    @JvmStatic
    fun getHkGroteskBoldFont(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.hkgrotesk_bold)
    }

    @JvmStatic
    fun getVpSansRegularFont(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.vpsansnext_regular)
    }

    @JvmStatic
    fun getVpSansMediumFont(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.vpsansnext_medium)
    }
}

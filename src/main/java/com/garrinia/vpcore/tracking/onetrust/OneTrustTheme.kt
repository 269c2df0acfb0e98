/*
 * Captures the background and primary colours resolved from a Context's theme; data-class equality
 * compares both colours, which decides whether UX params are pushed.
 */
package com.garrinia.vpcore.tracking.onetrust

import android.content.Context
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.vpcore.tracking.R

data class OneTrustTheme(val colorBackground: Int, val colorPrimary: Int) {
    companion object {
        fun fromContext(context: Context): OneTrustTheme {
            return OneTrustTheme(
                context.getColorFromAttr(android.R.attr.colorBackground),
                context.getColorFromAttr(R.attr.colorPrimary)
            )
        }
    }
}

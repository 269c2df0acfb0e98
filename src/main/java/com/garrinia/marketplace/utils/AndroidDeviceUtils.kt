/*
 * Answers the isMobile query by reading the isTablet flag from the context's resources.
 */
package com.garrinia.marketplace.utils

import android.content.Context
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet

class AndroidDeviceUtils(private val context: Context) : MktDeviceUtils {

    override val isMobile: Boolean
        get() = context.resources.isTablet
}

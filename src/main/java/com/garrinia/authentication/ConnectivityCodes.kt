/*
 * Returns connectivity code 8 when ResourceUtils reports a large screen, otherwise 3.
 */
package com.garrinia.authentication

import android.content.Context
import com.garrinia.core.utils.ResourceUtils

internal object ConnectivityCodes {
    fun getConnectivityCode(context: Context): Int =
        8.takeIf { ResourceUtils.isLargeScreen(context) } ?: 3
}

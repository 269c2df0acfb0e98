/*
 * Hides the soft keyboard for the window that the given view is attached to, passing no extra hide
 * flags.
 */
package com.dornero.features.address.editing.util

import android.content.Context
import android.view.View
import com.garrinia.core.utils.kotlinx.android.content.inputMethodManager

internal fun hideKeyboard(context: Context, view: View) {
    val imm = context.inputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

package com.dornero.recovery.cart.ui

import android.app.Activity

/**
 * The recovery sheet's peek height once its content is known: the host activity's screen height,
 * so the sheet shows in full.
 */
internal class PeekHeightCalculator(private val activity: Activity) {

    fun peekHeight(): Int = activity.resources.displayMetrics.heightPixels
}

/*
 * Bundles the size, focus, animation style and listeners that TooltipPopupWindow.applyViewState
 * copies onto the popup, exposing the listeners under new names.
 */
package com.dornero.kawaui.atom.tooltip

import android.view.View
import android.widget.PopupWindow

class TooltipPopupViewState(
    val width: Int,
    val height: Int,
    val focusable: Boolean,
    onTouchListener: View.OnTouchListener,
    onDismissListener: PopupWindow.OnDismissListener,
    val animationStyle: Int,
) {
    val touchInterceptor = onTouchListener
    val dismissListener = onDismissListener
}

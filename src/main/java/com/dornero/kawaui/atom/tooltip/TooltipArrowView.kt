/*
 * Shows an arrow drawable at a fixed size, centered inside a LinearLayout.
 */
package com.dornero.kawaui.atom.tooltip

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

class TooltipArrowView(context: Context) : AppCompatImageView(context) {

    fun applyArrowState(arrowState: ArrowState) {
        setImageDrawable(arrowState.drawable)
        val layoutParams =
            if (arrowState.direction == TooltipPlacement.TOP || arrowState.direction == TooltipPlacement.BOTTOM) {
                LinearLayout.LayoutParams(
                    arrowState.width,
                    arrowState.height,
                    0f
                )
            } else {
                // Side arrows swap the dimensions, so width 24 and height 12 with LEFT give a view
                // 12 wide and 24 tall.
                LinearLayout.LayoutParams(
                    arrowState.height,
                    arrowState.width,
                    0f
                )
            }
        // Centered within the parent; the zero weight set above keeps the fixed size from growing.
        layoutParams.gravity = Gravity.CENTER
        setLayoutParams(layoutParams)
    }
}

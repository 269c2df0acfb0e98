/*
 * Popup window for tooltips whose content and settings are set by separate calls. setContentLayout
 * supplies the view, and applyViewState copies a TooltipPopupViewState onto the window.
 */
package com.dornero.kawaui.atom.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.PopupWindow

class TooltipPopupWindow(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) :
    PopupWindow(context, attributeSet, defStyleAttr) {

    fun setContentLayout(contentLayout: View) {
        contentView = contentLayout
    }

    fun applyViewState(tooltipPopupViewState: TooltipPopupViewState) {
        width = tooltipPopupViewState.width
        height = tooltipPopupViewState.height
        // Outside and inside touches are always accepted whatever the state says; only focus comes
        // from it.
        isOutsideTouchable = true
        isTouchable = true
        // Without clipping, the popup may be positioned partly beyond the screen edges.
        isClippingEnabled = false
        isFocusable = tooltipPopupViewState.focusable
        animationStyle = tooltipPopupViewState.animationStyle
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setTouchInterceptor(tooltipPopupViewState.touchInterceptor)
        setOnDismissListener(tooltipPopupViewState.dismissListener)
    }
}

/*
 * Hands every child the same window insets and returns them unchanged, so one child consuming
 * insets does not withhold them from its siblings or from the caller.
 */
package com.garrinia.features.home.ui.mainhome

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class SystemsWindowsAwareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onApplyWindowInsets(windowInsets: WindowInsets): WindowInsets {
        val childCount = childCount

        if (childCount > 0) {
            for (i in 0 until childCount) {
                getChildAt(i).dispatchApplyWindowInsets(windowInsets)
            }
        }

        return windowInsets
    }
}

package com.garrinia.core.utils

import android.view.View

/**
 * Scroll position helpers for scrolling containers (written from its callers).
 */
object ScrollViewUtils {

    /**
     * True when the view can't be scrolled further up, i.e. its content shows from the top.
     */
    @JvmStatic
    fun isAtTop(view: View?): Boolean = view == null || !view.canScrollVertically(-1)
}

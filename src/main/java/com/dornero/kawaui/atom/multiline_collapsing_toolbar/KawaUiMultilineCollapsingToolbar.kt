package com.dornero.kawaui.atom.multiline_collapsing_toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.dornero.kawaui.R

/**
 * A toolbar with a back navigation icon above the screen's scrolling content.
 */
class KawaUiMultilineCollapsingToolbar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val toolbar = Toolbar(context).apply { setNavigationIcon(R.drawable.ic_back_arrow) }

    val nestedScrollView = NestedScrollView(context).apply { isFillViewport = true }

    init {
        orientation = VERTICAL
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(nestedScrollView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setNavigationIconOnClick(onClick: () -> Unit) {
        toolbar.setNavigationOnClickListener { onClick() }
    }
}

package com.dornero.kawaui.atom.multiline_collapsing_toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.R

/**
 * A toolbar with a back navigation icon and a title over several lines above the screen's
 * scrolling content; the title shrinks to one line while an attached list is scrolled down.
 */
class KawaUiMultilineCollapsingToolbar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val toolbar = Toolbar(context).apply { setNavigationIcon(R.drawable.ic_back_arrow) }

    private val title = TextView(context).apply { id = R.id.multiline_collapsing_toolbar_title }

    private val defaultTitleColors = title.textColors

    val nestedScrollView = NestedScrollView(context).apply { isFillViewport = true }

    val fragmentContainerView = FrameLayout(context).apply { id = R.id.multiline_collapsing_toolbar_fragment_container }

    init {
        orientation = VERTICAL
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(nestedScrollView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        nestedScrollView.addView(fragmentContainerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    fun setNavigationIcon(icon: Drawable?) {
        toolbar.navigationIcon = icon
    }

    /**
     * The title starts in the given state and then follows the list: complete at its top,
     * one line once it is scrolled down.
     */
    fun attachRecyclerView(recyclerView: RecyclerView, startState: ToolbarState) {
        applyState(startState)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyState(if (recyclerView.canScrollVertically(-1)) ToolbarState.PARTIAL else ToolbarState.COMPLETE)
            }
        })
    }

    private fun applyState(state: ToolbarState) {
        title.maxLines = if (state == ToolbarState.PARTIAL) 1 else Int.MAX_VALUE
    }

    /**
     * The header's collapsing motion; its start is the complete title.
     */
    val motionLayoutView = HeaderMotion()

    inner class HeaderMotion {
        fun transitionToStart() = applyState(ToolbarState.COMPLETE)
    }

    /**
     * The title in the error colour, until reset.
     */
    fun showError() {
        title.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
    }

    /**
     * Back to the default title colour and the complete title.
     */
    fun reset() {
        title.setTextColor(defaultTitleColors)
        applyState(ToolbarState.COMPLETE)
    }

    fun setNavigationIconOnClick(onClick: () -> Unit) {
        toolbar.setNavigationOnClickListener { onClick() }
    }
}

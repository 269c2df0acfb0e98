/*
 * Draws a drawable as a divider under every RecyclerView child except the last. Each divider spans
 * the parent's width inside its padding and the child's start and end margins.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ReturnsDividerDecoration(context: Context, @DrawableRes private val drawableResId: Int) : RecyclerView.ItemDecoration() {

    /**
     * The drawable is resolved once, at construction; a missing resource throws NotFoundException
     * right away rather than drawing nothing.
     */
    private val drawable = ContextCompat.getDrawable(context, drawableResId) ?: throw Resources.NotFoundException()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.apply {
            // No divider is drawn below the last child
            val childCount = childCount - 1

            // With one child or none, the shortened count is 0 or -1 and nothing is drawn. For
            // example, 4 children get dividers under indices 0 to 2.
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val dividerLeft = dividerLeft(this, params)
                    // The divider starts just below the child's bottom margin and is as tall as
                    // the drawable's intrinsic height.
                    val dividerTop = child.bottom + params.bottomMargin
                    val dividerRight = width - paddingRight - params.marginEnd
                    val dividerBottom = dividerTop + drawable.intrinsicHeight

                    drawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                    drawable.draw(canvas)
                }
            }
        }
    }


    private fun dividerLeft(parent: RecyclerView, params: RecyclerView.LayoutParams): Int {
        return parent.paddingLeft + params.marginStart
    }
}

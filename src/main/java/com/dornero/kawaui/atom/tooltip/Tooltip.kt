/*
 * Builds a popup from a Builder's anchor, text, gravity, margins and autoDismiss flag. show
 * assembles an arrow and a padded text bubble, measures them and positions them centred on the
 * anchor, below or above it. build must succeed before show, since show relies on the anchor that
 * build checks.
 */
package com.dornero.kawaui.atom.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dornero.kawaui.R

/**
 * A short text in a dark bubble next to an anchor view, with an arrow pointing at the anchor:
 * below it for [Gravity.BOTTOM] (the default), above it for [Gravity.TOP]. With autoDismiss, any
 * touch closes it; otherwise only [dismiss] does.
 */
class Tooltip private constructor(private val builder: Builder) {

    /**
     * The Tooltip creates one popup window when it is built and reuses it in every show call, and
     * dismiss closes that same window.
     */
    private val popupWindow = TooltipPopupWindow(builder.context, null, 0)

    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        val context = builder.context
        val anchor = builder.anchor!!
        val density = context.resources.displayMetrics.density
        val color = ContextCompat.getColor(context, R.color.gray_dark)
        // Any gravity other than Gravity.TOP places the bubble below the anchor, Gravity.START
        // included.
        val below = builder.gravity != Gravity.TOP
        // The arrow is placed on the side of the bubble that faces the anchor: TOP when the bubble
        // hangs below, BOTTOM when it sits above.
        val direction = if (below) TooltipPlacement.TOP else TooltipPlacement.BOTTOM

        val arrow = TooltipArrowView(context).apply {
            applyArrowState(ArrowState(direction, TooltipArrowDrawable(color, direction), dp(16, density), dp(8, density)))
        }
        val textView = TextView(context).apply {
            text = builder.text
            setTextColor(Color.WHITE)
            setBackgroundColor(color)
            setPadding(dp(12, density), dp(8, density), dp(12, density), dp(8, density))
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Adding the arrow first when below, and last when above, keeps it between the anchor
            // and the text.
            if (below) {
                addView(arrow)
                addView(textView)
            } else {
                addView(textView)
                addView(arrow)
            }
            // The builder's margins, in dp, become the outer padding of the whole content, so they
            // also move the arrow away from the anchor.
            setPadding(dp(builder.marginLeft, density), dp(builder.marginTop, density), dp(builder.marginRight, density), dp(builder.marginBottom, density))
        }

        popupWindow.setContentLayout(content)
        popupWindow.applyViewState(
            TooltipPopupViewState(
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                focusable = false,
                onTouchListener = View.OnTouchListener { _, _ ->
                    if (builder.autoDismiss) dismiss()
                    // Returning false leaves the touch to its normal handling after the optional
                    // dismiss.
                    false
                },
                onDismissListener = PopupWindow.OnDismissListener { },
                animationStyle = 0
            )
        )
        // Measuring before the window is shown gives the content's natural size, which the two
        // offsets below need.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // For example, an anchor 200 px wide with content 120 px wide gives 40, centring the
        // bubble; content wider than the anchor gives a negative offset that shifts it left.
        val xOffset = (anchor.width - content.measuredWidth) / 2
        // showAsDropDown places the content under the anchor, so lifting it by both heights (48 +
        // 100 gives -148) puts its bottom on the anchor's top.
        val yOffset = if (below) 0 else -(anchor.height + content.measuredHeight)
        popupWindow.showAsDropDown(anchor, xOffset, yOffset)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Rounds to the nearest pixel; for example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    private fun dp(value: Int, density: Float): Int = (value * density + 0.5f).toInt()

    class Builder(internal val context: Context) {
        internal var anchor: View? = null
        internal var text: CharSequence? = null
        internal var marginLeft = 0
        internal var marginTop = 0
        internal var marginRight = 0
        internal var marginBottom = 0
        internal var gravity = Gravity.BOTTOM
        internal var autoDismiss = true

        fun anchor(anchor: View): Builder = apply { this.anchor = anchor }

        fun text(text: CharSequence): Builder = apply { this.text = text }

        /** Space in dp around the bubble. */
        fun margin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): Builder = apply {
            marginLeft = left
            marginTop = top
            marginRight = right
            marginBottom = bottom
        }

        // Any value is accepted here, but only Gravity.TOP changes the placement.
        fun gravity(gravity: Int): Builder = apply { this.gravity = gravity }

        fun autoDismiss(autoDismiss: Boolean): Builder = apply { this.autoDismiss = autoDismiss }

        fun build(): Tooltip {
            // A Builder without an anchor or a text fails here with IllegalStateException instead
            // of failing later in show.
            checkNotNull(anchor) { "Cannot create a Tooltip without an anchor" }
            checkNotNull(text) { "Cannot create a Tooltip without a text" }
            return Tooltip(this)
        }
    }
}

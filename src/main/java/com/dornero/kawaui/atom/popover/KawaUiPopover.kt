/*
 * Shows a popup with a title, text and optional action on an arrow-shaped background, placed next
 * to an anchor view. Callers fill the nested Builder, whose build() demands an anchor and a text;
 * the constructor inflates the layout and copies the builder's settings into the views and the
 * PopupWindow. show() prepares the background and measures the content, then positionPopup turns
 * the gravity bit mask into x and y offsets from the anchor, clamps them to the display and opens
 * the window as a drop-down. Dismissals are forwarded to the builder's listener.
 */
package com.dornero.kawaui.atom.popover

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.PopupWindowCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.popover.gravity.PopoverGravity
import com.dornero.kawaui.atom.popover.gravity.PopoverGravityCopy
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.utils.resolveThemeAttrData

/**
 * Most builder values are copied once during init, but the action click reads
 * builder.onActionListener at the moment it happens.
 */
public class KawaUiPopover(val context: Context, private val builder: Builder) :
        PopupWindow(context), PopupWindow.OnDismissListener {
    public class Builder(internal val context: Context) {
        /**
         * text and title have public setters; the other properties change only through the builder
         * methods below.
         */
        public var text: CharSequence? = null
        public var title: CharSequence? = null
        public var actionText: CharSequence? = null
            private set
        public var anchorView: View? = null
            private set
        public var popoverType = PopoverStyle.PRIMARY
            private set
        public var outsideTouchable = true
            private set
        public var onDismissListener: ((KawaUiPopover) -> Unit)? = null
            private set
        public var onShowListener: ((KawaUiPopover) -> Unit)? = null
            private set
        public var onActionListener: ((KawaUiPopover) -> Unit)? = null
            private set
        public var animation = PopoverAnimation.DEFAULT
            private set
        public var roundedCorner: PopoverVisibility = PopoverVisibility.ALL
            private set
        public var arrowVisible = true
            private set

        public var gravity: PopoverGravityCopy = PopoverGravityCopy.BOTTOM_CENTER
            private set

        public var arrowGravity: PopoverGravity = PopoverGravity.TOP_CENTER
            private set

        public fun arrowVisible(arrowVisible: Boolean): Builder = apply { this.arrowVisible = arrowVisible }

        /**
         * A null argument keeps the previous value, so build() can still fail on a missing text.
         */
        public fun textIfPresent(text: CharSequence?): Builder = apply {
            if (text != null) {
                this.text = text
            }
        }

        public fun titleIfPresent(title: CharSequence?): Builder = apply {
            if (title != null) {
                this.title = title
            }
        }

        public fun actionText(@StringRes actionTextRes: Int): Builder = apply {
            this.actionText = Translations.instance.translator.translate(context, actionTextRes)
        }

        public fun anchorView(anchorView: View): Builder = apply { this.anchorView = anchorView }

        public fun arrowGravity(arrowGravity: PopoverGravity): Builder = apply { this.arrowGravity = arrowGravity }

        /**
         * anchorView and text are the only required fields; every other property has a default.
         */
        public fun build(): KawaUiPopover {
            if (anchorView == null) {
                throw IllegalStateException("Cannot create a KawaUiPopover without the required field 'anchorView'")
            }
            if (text == null) {
                throw IllegalStateException("Cannot create a KawaUiPopover without the required field 'text'")
            }
            return KawaUiPopover(context, this)
        }

        public fun outsideTouchable(outsideTouchable: Boolean): Builder = apply { this.outsideTouchable = outsideTouchable }

        public fun onDismissListener(block: (KawaUiPopover) -> Unit): Builder = apply { onDismissListener = block }

        public fun onShowListener(block: (KawaUiPopover) -> Unit): Builder = apply { onShowListener = block }

        public fun onActionListener(block: (KawaUiPopover) -> Unit): Builder = apply { onActionListener = block }

        public fun animation(popoverAnimation: PopoverAnimation): Builder = apply { animation = popoverAnimation }

        public fun gravity(popoverGravity: PopoverGravityCopy): Builder = apply { gravity = popoverGravity }

        public fun popoverType(popoverType: PopoverStyle): Builder = apply { this.popoverType = popoverType }

        public fun roundedCorner(roundedCorner: PopoverVisibility): Builder = apply { this.roundedCorner = roundedCorner }
    }

    private var leftOffset: Int = 0
    private var rightOffset: Int = 0
    private var arrowOffset: Int = 0
    private var verticalOffset: Int = 0
    private var topOffset: Int = 0

    private val titleView: KawaUiTextView
    private val textView: KawaUiTextView
    private val actionView: KawaUiTextView

    private var anchorView: View? = null
    private val background = PopoverArrowDrawable()

    private var gravity: PopoverGravityCopy = PopoverGravityCopy.BOTTOM_CENTER
    private var onDismissListener: ((KawaUiPopover) -> Unit)? = null
    private var onShowListener: ((KawaUiPopover) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        val popoverView = inflater.inflate(R.layout.popover, null)
        titleView = popoverView.findViewById(R.id.popover_title)
        textView = popoverView.findViewById(R.id.popover_text)
        actionView = popoverView.findViewById(R.id.popover_action)

        // Any tap on the content closes the popover; the action view consumes its own clicks
        // through the listener set in applyBuilderConfig.
        popoverView.setOnClickListener { dismiss() }
        popoverView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        popoverView.background = background
        contentView = popoverView
        isFocusable = false
        isOutsideTouchable = true
        // Transparent, so only the arrow drawable on the content view is seen as the popover's
        // shape.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With clipping off the window may be placed past the screen edges; positionPopup does its
        // own clamping instead.
        isClippingEnabled = false
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        applyBuilderConfig()
        // The popover is its own dismiss listener; calling setOnDismissListener elsewhere would
        // replace it and the builder's callback would stop firing.
        setOnDismissListener(this)
    }

    private fun negativeContentWidth(): Int {
        return -contentView.measuredWidth
    }

    /**
     * These offsets are relative to the anchor's bottom edge, where showAsDropDown places the
     * popup: content 100 px tall and an anchor 40 px tall give -140, putting the popover's bottom
     * on the anchor's top. Each helper returns 0 for a null anchor, and content sizes are the last
     * measured ones, so measureContentView must run first.
     */
    private fun negativeAboveOffset(anchor: View?): Int {
        return if (anchor == null) {
            0
        } else -(contentView.measuredHeight + anchor.height)
    }

    private fun centerHorizontalOffset(anchor: View?): Int {
        return if (anchor == null) {
            0
        } else (anchor.width - contentView.measuredWidth) / 2
    }

    /**
     * Content 100 and anchor 40 give -70, so the popover's centre (anchor bottom - 70 + 50) meets
     * the anchor's centre (anchor bottom - 20).
     */
    private fun centerVerticalOffset(anchor: View?): Int {
        return if (anchor == null) 0 else -(contentView.measuredHeight + anchor.height) / 2
    }

    private fun negativeAnchorHeight(anchor: View?): Int {
        return if (anchor == null) 0 else -anchor.height
    }

    private fun negativeContentHeight(): Int {
        return -contentView.measuredHeight
    }

    /**
     * Right edges match: an anchor 200 wide and content 120 wide give 80.
     */
    private fun alignEndOffset(anchor: View?): Int {
        return if (anchor == null) 0 else anchor.width - contentView.measuredWidth
    }

    private fun hasFlag(gravity: Int, flag: Int): Boolean {
        // Kotlin's infix and binds tighter than ==, so this is (gravity and flag) == flag; 129 has
        // flags 1 and 128 but not 4.
        return gravity and flag == flag
    }

    private fun dpToPx(dp: Int): Int {
        // Uses the system display density, not the context's; -8 dp at density 2.0 is -16 px,
        // truncated toward zero.
        return (dp.toFloat() * Resources.getSystem().displayMetrics.density).toInt()
    }

    private fun unspecifiedMeasureSpec(): Int {
        // getSize strips the mode bits from WRAP_CONTENT's negative value, leaving a very large
        // size, so AT_MOST lets the content take its natural size.
        return View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(ViewGroup.LayoutParams.WRAP_CONTENT),
            View.MeasureSpec.AT_MOST,
        )
    }

    private fun measureContentView() {
        contentView.measure(unspecifiedMeasureSpec(), unspecifiedMeasureSpec())
    }

    private fun computeArrowOffset(): Int {
        // Bit 64 is also the left-offset bit in positionPopup and 256 the align-end bit; 256 moves
        // the popover 8 dp the other way, to the right.
        return when {
            // Move arrow to corner when aligned START
            hasFlag(gravity.value, 64) -> dpToPx(-8)
            hasFlag(gravity.value, 256) -> dpToPx(8)
            else -> 0
        }
    }

    private fun updateBackgroundArrow() {
        // Does nothing unless the content background is a PopoverArrowDrawable; it runs before
        // measuring, so whatever it applies to the content view counts in the measured size.
        val arrowDrawable = contentView.background as? PopoverArrowDrawable ?: return
        arrowDrawable.applyContentPadding(contentView)
    }

    /**
     * Displays the popover relative to its anchor view, positioned according to its gravity.
     * For some gravities the positioning is posted to the anchor view, so the popover
     * may not appear immediately.
     */
    public fun show() {
        updateBackgroundArrow()
        measureContentView()
        // Each of these bits reads the anchor's width or height, so positioning is posted to the
        // anchor's queue to run after pending layout; with a null anchor nothing is shown. Without
        // any of them, positioning runs at once.
        if (hasFlag(gravity.value, 4) ||
                hasFlag(gravity.value, 2) ||
                hasFlag(gravity.value, 1) ||
                hasFlag(gravity.value, 128) ||
                hasFlag(gravity.value, 256)
        ) {
            anchorView?.post { positionPopup() }
        } else {
            positionPopup()
        }
    }

    private fun positionPopup() {
        // Each gravity bit selects a vertical or a horizontal placement
        val yOffset =
                when {
                    // The first matching bit wins, checked from 1 upward; a value with bits 1 and
                    // 8 is placed above the anchor.
                    hasFlag(gravity.value, 1) -> {
                        // If showing on top, compute negative y for absolute position
                        negativeAboveOffset(anchorView)
                    }
                    hasFlag(gravity.value, 2) -> {
                        // Line the popover's top up with the anchor's top
                        negativeAnchorHeight(anchorView)
                    }
                    hasFlag(gravity.value, 4) -> {
                        centerVerticalOffset(anchorView)
                    }
                    hasFlag(gravity.value, 8) -> {
                        // Simply move the popover so that its bottom line up with the anchor view
                        negativeContentHeight()
                    }
                    hasFlag(gravity.value, 16) -> topOffset
                    else -> topOffset
                }

        val xOffset =
                when {
                    // 32 puts the popover's right edge on the anchor's left edge when bit 512 is
                    // absent and START alignment applies.
                    hasFlag(gravity.value, 32) -> negativeContentWidth()
                    hasFlag(gravity.value, 64) -> leftOffset
                    // An anchor 200 wide and content 120 wide give 40; a value without any
                    // horizontal bit is centred the same way.
                    hasFlag(gravity.value, 128) -> {
                        centerHorizontalOffset(anchorView)
                    }
                    hasFlag(gravity.value, 256) -> {
                        alignEndOffset(anchorView)
                    }
                    hasFlag(gravity.value, 512) -> rightOffset
                    else -> centerHorizontalOffset(anchorView)
                }

        // Only 512 switches to END, and anchorLeft below then moves to the anchor's right edge.
        val anchorGravity =
                if (hasFlag(gravity.value, 512)) {
                    GravityCompat.END
                } else {
                    GravityCompat.START
                }

        // Compute window edges
        val screenSize = Point()
        // screenSize stays 0×0 if the anchor is null or has no display.
        anchorView?.display?.getSize(screenSize)

        // Compute anchor position in absolute coordinates
        val anchorPosition = IntArray(2)
        // The anchorView!! reads below throw for a null anchor; build() rejects that case.
        anchorView?.getLocationInWindow(anchorPosition)
        var anchorLeft = anchorPosition[0]
        if (anchorGravity == GravityCompat.END) {
            anchorLeft += anchorView!!.width
        }

        // Set an arrow offset to place it on corner in case of START or END alignment to anchor
        arrowOffset = computeArrowOffset()
        val x = xOffset + arrowOffset
        val newX = anchorLeft + x

        // If new x lies outside the screen, keep the popover within the screen
        val finalX =
                if (newX + contentView.measuredWidth > screenSize.x) {
                    screenSize.x - contentView.measuredWidth - anchorLeft
                } else if (newX >= 0) {
                    x
                } else {
                    0
                }

        // Compute anchor bottom position
        val anchorBottom = anchorPosition[1] + anchorView!!.height

        // Apply the optional fixed vertical offset
        val y = yOffset + verticalOffset
        val newY = anchorBottom + y

        // If new y lies outside the screen, keep the popover within the screen
        val finalY =
                if (newY + contentView.measuredHeight > screenSize.y) {
                    screenSize.y - contentView.measuredHeight - anchorBottom
                } else if (newY < 0) {
                    -anchorBottom
                } else {
                    y
                }

        // Display the view with valid positioning
        anchorView?.let {
            // The show listener fires only after the window is shown, and not at all for a null
            // anchor.
            PopupWindowCompat.showAsDropDown(this, it, finalX, finalY, anchorGravity)
            onShowListener?.invoke(this)
        }
    }

    private fun applyBuilderConfig() {
        gravity = builder.gravity
        textView.text = builder.text
        background.setGravity(builder.arrowGravity)
        background.setShadowEnabled(builder.arrowVisible)
        background.setCorners(builder.roundedCorner)
        anchorView = builder.anchorView
        isOutsideTouchable = builder.outsideTouchable
        when(builder.animation) {
            PopoverAnimation.SCALE_UP_DOWN -> {
                animationStyle = R.style.PopoverScaleUpScaleDownAnimation
            }
            PopoverAnimation.SCALE_DOWN_UP ->  {
                animationStyle = R.style.PopoverScaleDownScaleUpAnimation
            }
            else -> { }
        }
        onShowListener = builder.onShowListener
        onDismissListener = builder.onDismissListener
        builder.actionText?.let {
            // Applied only when actionText was set: an empty text hides the view, and a click
            // passes this popover to the builder's onActionListener.
            actionView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            actionView.text = it
            actionView.setOnClickListener { builder.onActionListener?.invoke(this) }
        }

        // Each style sets one text color on title, text and action and a fill color on the arrow
        // background; PRIMARY takes the fill from the theme's colorPrimary.
        when (builder.popoverType) {
            PopoverStyle.PRIMARY -> applyPrimaryStyle()
            PopoverStyle.ALTERNATIVE -> applyColors(R.color.gray_dark, R.color.white)
            PopoverStyle.DEFAULT -> applyColors(R.color.white, R.color.blue_dark)
            PopoverStyle.BENEFIT -> applyColors(R.color.white, R.color.green_discount)
        }

        // A null title leaves the title view as inflated; an empty one hides it.
        builder.title?.let {
            titleView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            titleView.text = it
        }
    }

    private fun applyPrimaryStyle() {
        val textColor = ContextCompat.getColor(context, R.color.white)
        titleView.setTextColor(textColor)
        textView.setTextColor(textColor)
        actionView.setTextColor(textColor)
        val backgroundFill = context.resolveThemeAttrData(R.attr.colorPrimary)
        background.setFillColor(backgroundFill)
    }

    private fun applyColors(textColor: Int, backgroundColor: Int) {
        val color = ContextCompat.getColor(context, textColor)
        titleView.setTextColor(color)
        textView.setTextColor(color)
        actionView.setTextColor(color)
        background.setFillColor(ContextCompat.getColor(context, backgroundColor))
    }

    override fun onDismiss() {
        // Forwards every PopupWindow dismissal, including one from a tap on the content, to the
        // builder callback.
        onDismissListener?.invoke(this)
    }
}

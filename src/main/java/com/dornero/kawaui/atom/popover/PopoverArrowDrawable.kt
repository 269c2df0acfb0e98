package com.dornero.kawaui.atom.popover

import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import com.dornero.kawaui.atom.popover.gravity.PopoverGravity

/**
 * Draws the filled popover bubble with a directional arrow.
 *
 * The arrow is generated as a [Path] placed on the bubble according to the
 * configured [PopoverGravity], shifted by [arrowOffset] for start and end alignments.
 */
class PopoverArrowDrawable : Drawable() {

    /**
     * The same paint draws the shadow and then the fill; draw() resets its mask filter and color
     * each time.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var path = Path()
    private var gravity: PopoverGravity = PopoverGravity.BOTTOM_CENTER
    private var fillColor: Int = Color.WHITE
    private var drawAlpha: Int = 255
    /**
     * Set by the first applyContentPadding call so the view's padding never grows more than once.
     */
    private var paddingApplied: Boolean = false
    private var arrowSize: Int = 0
    private var cornerRadius: Int = 0
    private var arrowOffset: Int = 0
    /**
     * Selects which corners buildCornerRadii rounds; read only when onBoundsChange rebuilds the
     * path.
     */
    private var corners = PopoverVisibility.ALL

    /** Extra vertical offset added to the arrow position. */
    var offsetY: Int = 0

    /** When false, the arrow size and shadow radius both collapse to zero. */
    private var shadowEnabled: Boolean = true

    /** Blur radius drawn behind the bubble when [shadowEnabled] is true. */
    private var shadowRadius: Int = 0

    /** Tint of the shadow halo blurred behind the bubble. */
    private var shadowColor: Int = 0

    /**
     * Shadow radius starts at 0, so no shadow is drawn until setShadowEnabled(true) sets it to
     * 6dp. At density 2, 6dp gives 12px and 2dp gives 4px.
     */
    init {
        paint.isAntiAlias = true
        arrowSize = dpToPx(6f)
        cornerRadius = dpToPx(2f)
        shadowRadius = 0
        shadowColor = 0x33000000
    }

    /**
     * Computes the horizontal shift applied to the arrow based on the
     * configured [PopoverGravity].
     *
     * @return horizontal offset in pixels (positive = right, negative = left).
     */
    fun computeArrowOffset(): Int {
        return when {
            // A start arrow moves right and an end arrow moves left, e.g. +16px or -16px at
            // density 2. Other gravities get 0.
            hasGravityFlag(64) -> dpToPx(8f)
            hasGravityFlag(256) -> -dpToPx(8f)
            else -> 0
        }
    }

    private fun dpToPx(dp: Float): Int {
        // Uses the system display density, not the view's context. The fractional part is dropped,
        // e.g. 6dp at density 1.5 gives 9px.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Adds the shadow radius and, on the arrow side, the arrow size to the
     * padding of [contentView]. Only applied once.
     */
    fun applyContentPadding(contentView: View) {
        // Later calls return at once, even if gravity or shadow settings have changed since.
        if (paddingApplied) return
        paddingApplied = true
        val padRect = Rect().apply {
            left = contentView.paddingStart + shadowRadius
            top = contentView.paddingTop + shadowRadius
            right = contentView.paddingEnd + shadowRadius
            bottom = contentView.paddingBottom + shadowRadius
        }
        when {
            hasGravityFlag(32) -> padRect.left += arrowSize
            hasGravityFlag(1) -> padRect.top += arrowSize
            hasGravityFlag(512) -> padRect.right += arrowSize
            hasGravityFlag(16) -> padRect.bottom += arrowSize
        }
        contentView.setPaddingRelative(padRect.left, padRect.top, padRect.right, padRect.bottom)
    }

    /**
     * Gravity flags: 32 and 512 put the arrow on the left and right edges, 64, 128 and 256
     * place it at the start, center and end horizontally; 1 and 16 put it on the top and
     * bottom edges, 2, 4 and 8 place it at the start, center and end vertically.
     */
    private fun hasGravityFlag(flag: Int): Boolean {
        // True only if every bit of flag is set in the gravity value.
        return (gravity.value and flag) == flag
    }

    override fun draw(canvas: Canvas) {
        // The blurred shadow is drawn first so the fill covers its inner part. OUTER blur keeps
        // only the halo outside the shape.
        if (shadowRadius > 0) {
            paint.maskFilter = BlurMaskFilter(shadowRadius.toFloat(), BlurMaskFilter.Blur.OUTER)
            paint.color = shadowColor
            paint.alpha = Color.alpha(shadowColor) * drawAlpha / 255
            canvas.drawPath(path, paint)
        }
        // Cleared so the fill is drawn sharp and the next shadow pass starts from a known state.
        paint.maskFilter = null
        paint.color = fillColor
        paint.alpha = Color.alpha(fillColor) * drawAlpha / 255
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    fun setGravity(gravity: PopoverGravity) {
        // Changes nothing on screen until the bounds change again, because the path is built only
        // in onBoundsChange.
        this.gravity = gravity
    }

    /** Enables or disables the drop shadow around the bubble. */
    fun setShadowEnabled(enabled: Boolean) {
        shadowEnabled = enabled
        // Disabling the shadow also removes the arrow, and both sizes drop to 0px.
        arrowSize = if (enabled) dpToPx(6f) else dpToPx(0f)
        shadowRadius = if (enabled) dpToPx(6f) else dpToPx(0f)
    }

    fun setFillColor(color: Int) {
        fillColor = color
    }

    fun setCorners(value: PopoverVisibility) {
        this.corners = value
    }

    /**
     * Radii come as x,y pairs for top-left, top-right, bottom-right, bottom-left. ONLY_TOP rounds
     * the first two corners, ONLY_BOTTOM the last two.
     */
    private fun buildCornerRadii(corners: PopoverVisibility): FloatArray {
        val r = cornerRadius.toFloat()
        return when (corners) {
            PopoverVisibility.ALL -> floatArrayOf(r, r, r, r, r, r, r, r)
            PopoverVisibility.ONLY_TOP -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            PopoverVisibility.ONLY_BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        // The whole path is rebuilt from the new bounds, so earlier shapes never build up.
        path.reset()

        // Inset the bubble rect by shadowRadius on every edge.
        val colorRect = RectF(bounds).apply {
            inset(shadowRadius.toFloat(), shadowRadius.toFloat())
        }

        // Center of the arrow shape.
        val arrowPoint = PointF()

        when {
            // On an edge gravity the bubble gives up arrowSize on that side, and the arrow center
            // sits on the new edge, so half the diamond sticks out.
            hasGravityFlag(32) -> {
                colorRect.left += arrowSize
                arrowPoint.x = colorRect.left
            }
            hasGravityFlag(64) -> {
                arrowPoint.x = colorRect.left + arrowSize
            }
            hasGravityFlag(128) -> {
                // Centered on the full bounds rather than the inset bubble. The clamp below still
                // limits it.
                arrowPoint.x = (bounds.width() / 2f)
            }
            hasGravityFlag(256) -> {
                arrowPoint.x = colorRect.right - arrowSize
            }
            hasGravityFlag(512) -> {
                colorRect.right -= arrowSize
                arrowPoint.x = colorRect.right
            }
        }
        when {
            hasGravityFlag(1) -> {
                colorRect.top += arrowSize
                arrowPoint.y = colorRect.top
            }
            hasGravityFlag(2) -> {
                arrowPoint.y = colorRect.top + arrowSize
            }
            hasGravityFlag(4) -> {
                arrowPoint.y = (bounds.height() / 2f)
            }
            hasGravityFlag(8) -> {
                arrowPoint.y = colorRect.bottom - arrowSize
            }
            hasGravityFlag(16) -> {
                colorRect.bottom -= arrowSize
                arrowPoint.y = colorRect.bottom
            }
        }

        // Computed again on every bounds change, so it always matches the current gravity.
        arrowOffset = computeArrowOffset()
        arrowPoint.x += arrowOffset
        arrowPoint.y += offsetY

        // Keep the arrow within the bubble rect.
        if (hasGravityFlag(64) ||
            hasGravityFlag(128) || hasGravityFlag(256)
        ) {
            // Keeps the arrow clear of the rounded corners. With left 0, right 100, radius 4 and
            // arrow 12, x stays within 16..84. If the rect is narrower than that, coerceAtMost
            // wins.
            arrowPoint.x = arrowPoint.x
                .coerceAtLeast(colorRect.left + cornerRadius + arrowSize)
                .coerceAtMost(colorRect.right - cornerRadius - arrowSize)
        }

        if (hasGravityFlag(32) || hasGravityFlag(512)) {
            arrowPoint.x = arrowPoint.x
                .coerceAtLeast(colorRect.left)
                .coerceAtMost(colorRect.right)
        }

        if (hasGravityFlag(2) ||
            hasGravityFlag(4) || hasGravityFlag(8)
        ) {
            arrowPoint.y = arrowPoint.y
                .coerceAtLeast(colorRect.top + cornerRadius + arrowSize)
                .coerceAtMost(colorRect.bottom - cornerRadius - arrowSize)
        }

        if (hasGravityFlag(1) || hasGravityFlag(16)) {
            arrowPoint.y = arrowPoint.y
                .coerceAtLeast(colorRect.top)
                .coerceAtMost(colorRect.bottom)
        }

        // A diamond with half-diagonal arrowSize around arrowPoint. Only the half outside
        // colorRect shows as the arrow.
        val arrowPath = Path().apply {
            moveTo(arrowPoint.x - arrowSize, arrowPoint.y)
            lineTo(arrowPoint.x, arrowPoint.y - arrowSize)
            lineTo(arrowPoint.x + arrowSize, arrowPoint.y)
            lineTo(arrowPoint.x, arrowPoint.y + arrowSize)
            close()
        }

        // The arrow is added after the rounded rect, so both are filled as one path by the same
        // paint.
        path.addRoundRect(colorRect, buildCornerRadii(corners), Path.Direction.CW)
        path.addPath(arrowPath)

        invalidateSelf()
    }
}
